// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.Collection;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
    private final Map<class_6880<class_1291>, class_1293> activeStatusEffects = new LinkedHashMap<>();
    private final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);

    protected class_1309(class_1937 world) { super(world); }

    public boolean method_6092(class_1293 effect) {
        // Any existing instance of the effect is replaced, and true is returned; Minecraft merges
        // with that instance and can return false.
        activeStatusEffects.put(effect.method_5579(), effect);
        return true;
    }

    public boolean method_6016(class_6880<class_1291> effect) { return activeStatusEffects.remove(effect) != null; }

    public boolean method_6012() {
        if (activeStatusEffects.isEmpty()) return false;
        activeStatusEffects.clear();
        return true;
    }

    public Collection<class_1293> method_6026() { return activeStatusEffects.values(); }

    public class_1799 method_5998(class_1268 hand) { return hands.getOrDefault(hand, class_1799.field_8037); }

    public void method_6122(class_1268 hand, class_1799 stack) { hands.put(hand, stack); }
}
