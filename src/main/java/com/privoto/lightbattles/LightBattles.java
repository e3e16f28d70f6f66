/*
 * Entry point holding the shared mod id and logger; initialization is empty, as Showdown injection
 * runs from the unbundler mixin.
 */
package com.privoto.lightbattles;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LightBattles implements ModInitializer {

	public static final String ID = "lightbattles";
	public static final Logger LOGGER = LoggerFactory.getLogger(ID);

	@Override
	public void onInitialize() {
	}
}
