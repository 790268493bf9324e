// Stand-in for Minecraft's RecipeProvider.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public abstract class class_2446 implements class_2405 {
    private final class_7784 output;

    // The registries are not modelled, so there is nothing to wait for.
    public class_2446(class_7784 output, CompletableFuture<class_7225.class_7874> registriesFuture) { this.output = output; }

    @Override
    public final CompletableFuture<?> method_10319(class_7403 writer) { return writeRecipes(writer); }

    // No lambda in method_10319: check-stubs would read its synthetic name as method_10319.
    private CompletableFuture<?> writeRecipes(class_7403 writer) {
        List<CompletableFuture<?>> writes = new ArrayList<>();
        method_10419((id, recipe) -> {
            writes.add(class_2405.method_10320(writer, recipe, output.method_45971().resolve("data/" + id.method_12836() + "/recipe/" + id.method_12832() + ".json")));
        });
        return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
    }

    public abstract void method_10419(class_8790 exporter);

    public static class_175 method_10426(class_1935 item) { return new class_175(); }

    public static String method_32807(class_1935 item) { return "has_" + class_7923.field_41178.method_10221(item.method_8389()).method_12832(); }

    @Override
    public String method_10321() { return "Recipes"; }
}
