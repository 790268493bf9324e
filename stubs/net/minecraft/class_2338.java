// Stand-in for Minecraft's BlockPos (util/math/BlockPos): a block position.
package net.minecraft;

public class class_2338 {
    private final int x;
    private final int y;
    private final int z;

    public class_2338(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public String toString() { return x + ", " + y + ", " + z; }
}
