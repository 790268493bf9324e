// Stand-in for Fabric API's FabricDataGenerator.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_2405;
import net.minecraft.class_7225;
import net.minecraft.class_7403;

public final class FabricDataGenerator {
    private final Path outputPath;
    private final List<class_2405> providers = new ArrayList<>();

    public FabricDataGenerator(Path outputPath) { this.outputPath = outputPath; }

    public Pack createPack() { return new Pack(); }

    // DataGenerator.run
    public void method_10315() {
        for (class_2405 provider : providers) provider.method_10319(class_7403.field_39439).join();
    }

    public final class Pack {
        private final FabricDataOutput output = new FabricDataOutput(outputPath);

        public <T extends class_2405> T addProvider(RegistryDependentFactory<T> factory) {
            // No dynamic registries are modelled: the lookup is ready at once.
            T provider = factory.create(output, CompletableFuture.completedFuture(new class_7225.class_7874() { }));
            providers.add(provider);
            return provider;
        }

        @FunctionalInterface
        public interface RegistryDependentFactory<T extends class_2405> {
            T create(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture);
        }
    }
}
