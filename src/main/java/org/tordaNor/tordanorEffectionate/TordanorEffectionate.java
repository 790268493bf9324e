/*
 * Mod entry point that, on load, logs a start line, runs each setup step once as a static call
 * into another class, then logs completion. The order is fixed: effects, items and potion
 * handlers, then event handlers, then the config load, commands, loot table changes and the admin
 * transparency system, so config is read only after the earlier registrations have run.
 */
package org.tordaNor.tordanorEffectionate;

import net.fabricmc.api.ModInitializer;

import org.tordaNor.tordanorEffectionate.command.EffectCommands;
import org.tordaNor.tordanorEffectionate.config.ConfigManager;
import org.tordaNor.tordanorEffectionate.effect.ModEffects;
import org.tordaNor.tordanorEffectionate.event.ModEvents;
import org.tordaNor.tordanorEffectionate.item.ModItems;
import org.tordaNor.tordanorEffectionate.item.PotionHandler;
import org.tordaNor.tordanorEffectionate.loot.ModLootTables;
import org.tordaNor.tordanorEffectionate.system.AdminTransparencySystem;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TordanorEffectionate implements ModInitializer {
	public static final String MOD_ID = "tordanor-effectionate";
    /**
     * Shared logger named after MOD_ID; EffectCommands also writes its admin reset and withdrawal
     * records through it.
     */
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
        LOGGER.info("Initializing TordaNor-effectionate mod!");

        // Register all mod components
        ModEffects.registerEffects();
        ModItems.registerModItems();
        PotionHandler.registerPotionHandlers();

        // Register event handlers
        ModEvents.registerEvents();

        // Load configuration
        ConfigManager.load();

        // Register commands
        EffectCommands.registerCommands();

        // Register loot modifiers
        ModLootTables.modifyLootTables();

        // Register admin transparency system
        AdminTransparencySystem.initialize();

        LOGGER.info("TordaNor-effectionate mod initialized successfully!");
	}
}
