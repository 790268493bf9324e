/*
 * This data-generation provider emits three shaped crafting recipes, each a three-row pattern
 * whose characters are bound to items, written to the exporter Fabric passes in. Effect Essence is
 * made from vanilla items only. The Level Up and Reroll potions each need one Effect Essence in
 * the top centre slot, so the essence recipe is where the chain starts.
 */
package org.tordaNor.tordanorEffectionate.recipe;

import java.util.concurrent.CompletableFuture;

import net.fabricmc.fabric.api.datagen.v1.FabricDataOutput;
import net.fabricmc.fabric.api.datagen.v1.provider.FabricRecipeProvider;
import net.minecraft.class_1802;
import net.minecraft.class_2447;
import net.minecraft.class_7225;
import net.minecraft.class_7800;
import net.minecraft.class_8790;

import org.tordaNor.tordanorEffectionate.item.ModItems;

public class ModRecipes extends FabricRecipeProvider {

    /**
     * Both arguments come from Fabric's data generator and are handed on unchanged to the
     * superclass.
     */
    public ModRecipes(FabricDataOutput output, CompletableFuture<class_7225.class_7874> registriesFuture) {
        super(output, registriesFuture);
    }

    @Override
    public void method_10419(class_8790 exporter) {
        // Effect Essence
        class_2447.method_10436(class_7800.field_40642, ModItems.EFFECT_ESSENCE, 1)
                .method_10439("DND")
                .method_10439("NSN")
                .method_10439("DND")
                .method_10434('D', class_1802.field_8477)
                .method_10434('N', class_1802.field_22020)
                .method_10434('S', class_1802.field_8137)
                .method_33530(FabricRecipeProvider.method_32807(class_1802.field_8137), FabricRecipeProvider.method_10426(class_1802.field_8137))
                .method_10431(exporter);

        // Level Up Potion - crafted from effect essence
        class_2447.method_10436(class_7800.field_40641, ModItems.LEVEL_UP_POTION, 1)
                .method_10439(" E ")
                .method_10439("BPB")
                .method_10439(" G ")
                .method_10434('E', ModItems.EFFECT_ESSENCE)
                .method_10434('B', class_1802.field_22018)
                .method_10434('P', class_1802.field_8574)
                .method_10434('G', class_1802.field_8463)
                .method_33530(FabricRecipeProvider.method_32807(class_1802.field_22018), FabricRecipeProvider.method_10426(class_1802.field_22018))
                .method_10431(exporter);

        // Reroll Potion - crafted from effect essence
        class_2447.method_10436(class_7800.field_40641, ModItems.REROLL_POTION, 1)
                .method_10439(" E ")
                .method_10439("BAB")
                .method_10439(" P ")
                .method_10434('E', ModItems.EFFECT_ESSENCE)
                .method_10434('B', class_1802.field_22018)
                .method_10434('A', class_1802.field_8367)
                .method_10434('P', class_1802.field_8574)
                .method_33530(FabricRecipeProvider.method_32807(class_1802.field_22018), FabricRecipeProvider.method_10426(class_1802.field_22018))
                .method_10431(exporter);
    }
}
