/*
 * Mod Menu hook: the factory makes whatever screen is open the parent of a new
 * EffectionateConfigScreen, which goes back to that parent when closed.
 */
package org.tordaNor.tordanorEffectionate.client.modmenu;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

import org.tordaNor.tordanorEffectionate.client.screen.EffectionateConfigScreen;

@Environment(EnvType.CLIENT)
public class TordanorEffectionateModMenu implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> new EffectionateConfigScreen(parent);
    }
}
