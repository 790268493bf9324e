// Stand-in for Minecraft's RecipeCategory.
package net.minecraft;

public enum class_7800 {
    // BUILDING_BLOCKS, DECORATIONS, REDSTONE, TRANSPORTATION, TOOLS, COMBAT, FOOD, BREWING, MISC
    field_40634, field_40635, field_40636, field_40637, field_40638, field_40639, field_40640, field_40641, field_40642
}
