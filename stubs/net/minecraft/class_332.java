// Stand-in for Minecraft's DrawContext.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public final List<String> drawn = new ArrayList<>();

    public void method_27534(class_327 textRenderer, class_2561 text, int centerX, int y, int color) {
        // Records a description instead of rendering.
        drawn.add(String.format("text \"%s\" centred on %d,%d colour #%06X", text.getString(), centerX, y, color & 0xFFFFFF));
    }

    public int method_27535(class_327 textRenderer, class_2561 text, int x, int y, int color) {
        drawn.add(String.format("text \"%s\" at %d,%d colour #%06X", text.getString(), x, y, color & 0xFFFFFF));
        return x + textRenderer.method_1727(text.getString()) + 1;
    }
}
