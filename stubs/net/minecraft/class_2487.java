// Stand-in for Minecraft's NbtCompound.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Set;

public class class_2487 implements class_2520 {
    private final JsonObject json;

    public class_2487() { this(new JsonObject()); }

    class_2487(JsonObject json) { this.json = json; }

    public void method_10569(String key, int value) { json.addProperty(key, value); }

    public int method_10550(String key) { return json.has(key) ? json.get(key).getAsInt() : 0; }

    public void method_10582(String key, String value) { json.addProperty(key, value); }

    public String method_10558(String key) { return json.has(key) ? json.get(key).getAsString() : ""; }

    public class_2520 method_10566(String key, class_2520 element) {
        // Only compounds can be stored, while the game accepts any NBT element.
        json.add(key, ((class_2487) element).json);
        return element;
    }

    public class_2487 method_10562(String key) {
        JsonElement element = json.get(key);
        return element != null && element.isJsonObject() ? new class_2487(element.getAsJsonObject()) : new class_2487();
    }

    public Set<String> method_10541() { return json.keySet(); }

    @Override
    public String toString() { return json.toString(); }
}
