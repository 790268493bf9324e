// Stand-in for Minecraft's ClickableWidget.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364 {
    protected int field_22758;
    protected int field_22759;
    private final int field_22760;
    private final int field_22761;
    private final class_2561 field_22754;

    public class_339(int x, int y, int width, int height, class_2561 message) {
        this.field_22760 = x;
        this.field_22761 = y;
        this.field_22758 = width;
        this.field_22759 = height;
        this.field_22754 = message;
    }

    public class_2561 method_25369() { return field_22754; }

    /**
     * Records a line of text in the context instead of drawing, unlike the game's widget.
     */
    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.drawn.add(describe() + " at " + field_22760 + "," + field_22761 + " size " + field_22758 + "x" + field_22759);
    }

    // What the widget shows, in words.
    protected abstract String describe();
}
