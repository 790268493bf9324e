// Stand-in for Minecraft's ShapedRecipeJsonBuilder.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class class_2447 implements class_5797 {
    private final class_7800 field_40645;
    private final class_1792 field_11380;
    private final int field_11378;
    private final List<String> field_11377 = new ArrayList<>();
    private final Map<Character, class_1792> field_11376 = new TreeMap<>(); // sorted, as the game writes JSON keys
    private final Map<String, class_175> field_46149 = new HashMap<>();

    public class_2447(class_7800 category, class_1935 output, int count) {
        this.field_40645 = category;
        this.field_11380 = output.method_8389();
        this.field_11378 = count;
    }

    public static class_2447 method_10436(class_7800 category, class_1935 output, int count) { return new class_2447(category, output, count); }

    public class_2447 method_10434(Character c, class_1935 item) {
        field_11376.put(c, item.method_8389());
        return this;
    }

    public class_2447 method_10439(String row) {
        field_11377.add(row);
        return this;
    }

    @Override
    public class_5797 method_33530(String name, class_175 criterion) {
        field_46149.put(name, criterion);
        return this;
    }

    @Override
    public class_1792 method_36441() { return field_11380; }

    @Override
    public void method_17972(class_8790 exporter, class_2960 recipeId) {
        // Nothing is validated and the criteria are never used; the game throws when there are no
        // criteria or the pattern and key disagree, and exports an unlocking advancement with the
        // recipe.
        JsonObject key = new JsonObject();
        for (Map.Entry<Character, class_1792> input : field_11376.entrySet()) {
            JsonObject ingredient = new JsonObject();
            ingredient.addProperty("item", input.getValue().toString());
            key.add(input.getKey().toString(), ingredient);
        }
        JsonObject recipe = new JsonObject();
        recipe.addProperty("type", "minecraft:crafting_shaped");
        // CraftingRecipeJsonBuilder.toCraftingCategory: the crafting book's tab.
        class_7800 c = field_40645;
        recipe.addProperty("category", c == class_7800.field_40634 ? "building" : c == class_7800.field_40636 ? "redstone"
                : c == class_7800.field_40638 || c == class_7800.field_40639 ? "equipment" : "misc");
        recipe.add("key", key);
        recipe.add("pattern", new Gson().toJsonTree(field_11377));
        JsonObject result = new JsonObject();
        result.addProperty("count", field_11378);
        result.addProperty("id", field_11380.toString());
        recipe.add("result", result);
        exporter.accept(recipeId, recipe);
    }
}
