// Stand-in for Minecraft's VoxelShape: a block's collision box from the floor up.
package net.minecraft.world.phys.shapes;

import net.minecraft.core.Direction;

public class VoxelShape {
    private final double height;

    public VoxelShape(double height) {
        this.height = height;
    }

    public boolean isEmpty() {
        return height <= 0;
    }

    public double max(Direction.Axis axis) {
        // X and Z reach 1 whenever the shape is not empty, unlike Minecraft, where they follow the
        // shape.
        return axis == Direction.Axis.Y ? height : isEmpty() ? 0 : 1;
    }
}
