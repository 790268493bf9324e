/*
 * Client entry point whose startup hook does nothing; the registrations shown live in the common
 * TordanorEffectionate initializer.
 */
package org.tordaNor.tordanorEffectionate.client;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class TordanorEffectionateClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
        // Client-side mod initialization
	}
}
