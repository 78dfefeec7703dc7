/*
 * Common-side entry point whose initializer does nothing; it only supplies the shared mod id and
 * logger.
 */
package com.github.obtalia.mmcm;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MiningMastersCompanionMod implements ModInitializer {
	public static final String MOD_ID = "mining-masters-companion-mod";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
	}
}
