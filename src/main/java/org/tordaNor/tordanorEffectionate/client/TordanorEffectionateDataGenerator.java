/*
 * Data generation entry point; the provider is handed over as a ModRecipes constructor reference,
 * so the pack builds it itself when generation runs rather than this method creating it.
 */
package org.tordaNor.tordanorEffectionate.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

import org.tordaNor.tordanorEffectionate.recipe.ModRecipes;

@Environment(EnvType.CLIENT)
public class TordanorEffectionateDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		// One pack, holding the mod's recipes.
		fabricDataGenerator.createPack().addProvider(ModRecipes::new);
	}
}
