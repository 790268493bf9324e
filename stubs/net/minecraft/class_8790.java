// Stand-in for Minecraft's RecipeExporter.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_8790 {
    // The game passes the Recipe (encoded by its codec) and its unlock advancement; here the JSON alone.
    void accept(class_2960 id, JsonObject recipe);
}
