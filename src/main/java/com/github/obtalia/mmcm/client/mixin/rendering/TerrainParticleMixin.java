/*
 * Swaps a new terrain particle's sprite for the particle sprite of a replacement model. After
 * construction, it walks the zone list in order and keeps only zones whose box holds the block
 * position and whose text conditions hold. For each such zone, it looks up the block id in the
 * zone's model map and then in the extra model keys. The first zone that resolves to a loaded
 * model sets the sprite and ends the search; otherwise the particle keeps its own sprite.
 */
package com.github.obtalia.mmcm.client.mixin.rendering;

import com.github.obtalia.mmcm.client.BlockRemodelZone;
import com.github.obtalia.mmcm.client.MiningMastersCompanionClient;
import com.github.obtalia.mmcm.client.Utils;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.minecraft.class_1087;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_727;
import net.minecraft.class_9015;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_727.class)
public class TerrainParticleMixin {
	/**
	 * Runs at TAIL, so the sprite the constructor chose is already in place and is overwritten
	 * here, not the reverse.
	 */
	@Inject(method = "<init>(Lnet/minecraft/class_638;DDDDDDLnet/minecraft/class_2680;Lnet/minecraft/class_2338;)V", at = @At("TAIL"))
	private void changeParticle(class_638 clientLevel, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed, class_2680 sourceState, class_2338 pos, CallbackInfo ci) {
		// Read once before the loop and reused for every zone; a null header makes any player-list
		// condition fail.
		class_2561 tabListText = ((TabListAccessor) class_310.method_1551().field_1705.method_1750()).getHeader();
		// Zones may overlap: the first matching zone that maps the block sets the sprite, as it
		// is the one that gives the block its model.
		for (BlockRemodelZone zone : MiningMastersCompanionClient.remodelZoneList) {
			if (!Utils.blockPosIsBetween(pos, zone.getStartPos(), zone.getEndPos())) {
				continue;
			}

			// A condition that is not configured counts as met only when the other is not configured
			// either.
			boolean hasTabText = zone.getRequiredSidebarText().isEmpty();
			boolean hasSidebarText = zone.getRequiredPlayerListText().isEmpty();

			if (zone.getRequiredPlayerListText().isPresent()) {
				hasTabText = tabListText != null && tabListText.getString().contains(zone.getRequiredPlayerListText().get());
			}

			if (zone.getRequiredSidebarText().isPresent()) {
				hasSidebarText = false;
				for (class_9015 holder : class_310.method_1551().field_1687.method_8428().method_1178()) {
					if (holder.method_55423().getString().contains(zone.getRequiredSidebarText().get())) {
						hasSidebarText = true;
						break;
					}
				}
			}

			// With both texts configured, a zone applies when either matches: a header containing
			// the player-list text passes even if no sidebar entry matches.
			if (!hasTabText && !hasSidebarText) {
				continue;
			}

			class_2960 blockIdentifier = sourceState.method_41520().method_40230().get().method_29177();
			if (zone.getBlockModels().containsKey(blockIdentifier)) {
				FabricBakedModelManager fabricModelManager = class_310.method_1551().method_1554();

				class_2960 modelIdentifier = zone.getBlockModels().get(blockIdentifier);

				// A model id with no entry in extraModelKeys does not end the search; a later
				// overlapping zone may still supply the sprite.
				if (MiningMastersCompanionClient.extraModelKeys.containsKey(modelIdentifier)) {
					class_1087 model = fabricModelManager.getModel(MiningMastersCompanionClient.extraModelKeys.get(modelIdentifier));

					// Use the replacement model's particle sprite for this particle
					((SingleQuadParticleAccessor) this).setSpriteAccessor(model.method_68511());
					return;
				}
			}
		}

	}
}
