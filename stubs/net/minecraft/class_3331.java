// Stand-in for Minecraft's ServerConfigList.
package net.minecraft;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_3331<K, V extends class_3330<K>> {
    private final Map<K, V> map = new LinkedHashMap<>();

    /**
     * File ignored; the game saves entries there.
     */
    public class_3331(File file) {
    }

    public void method_14633(V entry) { map.put(entry.method_14626(), entry); }

    public V method_14640(K key) { return map.get(key); }

    public void method_14635(K key) { map.remove(key); }
}
