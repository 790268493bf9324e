// Stand-in for Minecraft's TextFieldWidget.
package net.minecraft;

public class class_342 extends class_339 {
    private String field_2092 = "";
    private final int field_2108 = 32;
    private class_2561 field_41100;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 text) { super(x, y, width, height, text); }

    public void method_47404(class_2561 placeholder) { this.field_41100 = placeholder; }

    public String method_1882() { return field_2092; }

    /**
     * Skips the text predicate the game's field checks before taking new text.
     */
    public void method_1852(String text) { this.field_2092 = text.length() > field_2108 ? text.substring(0, field_2108) : text; }

    // Typing, with the cursor at the end.
    public void method_1867(String text) { method_1852(field_2092 + text); }

    @Override
    protected String describe() { return field_2092.isEmpty() && field_41100 != null ? "field placeholder \"" + field_41100.getString() + "\"" : "field \"" + field_2092 + "\""; }
}
