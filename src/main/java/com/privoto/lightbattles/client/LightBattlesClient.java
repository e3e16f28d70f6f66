/*
 * Client-side entry point; its initializer does no setup.
 */
package com.privoto.lightbattles.client;

import net.fabricmc.api.ClientModInitializer;

public class LightBattlesClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
    }
}
