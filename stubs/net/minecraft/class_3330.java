// Stand-in for Minecraft's ServerConfigEntry.
package net.minecraft;

public abstract class class_3330<T> {
    private final T key;

    public class_3330(T key) { this.key = key; }

    public T method_14626() { return key; }
}
