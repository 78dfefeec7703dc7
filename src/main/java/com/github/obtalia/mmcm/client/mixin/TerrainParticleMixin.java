/*
 * Runs at the end of the class_727 constructor with the particle's block state and position. If a
 * zone in MiningMastersCompanionClient.remodelZoneList contains the position, passes its text
 * checks and maps the block to a model with an entry in extraModelKeys, the particle takes that
 * model's method_68511 value through SingleQuadParticleAccessor. Zones are tried in list order,
 * and the first one that supplies a model wins.
 */
package com.github.obtalia.mmcm.client.mixin;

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

@Mixin(class_727.class)
@Environment(EnvType.CLIENT)
public class TerrainParticleMixin {
    @Inject(method = "<init>(Lnet/minecraft/class_638;DDDDDDLnet/minecraft/class_2680;Lnet/minecraft/class_2338;)V", at = @At("TAIL"))
    private void changeParticle(class_638 clientLevel, double posX, double posY, double posZ, double velocityX, double velocityY, double velocityZ, class_2680 blockstate, class_2338 blockPos, CallbackInfo ci) {
        // Read once per particle, before any zone is checked; a null header fails only those zones
        // that require player-list text.
        class_2561 tabListText = ((TabListAccessor) class_310.method_1551().field_1705.method_1750()).getHeader();
        for (BlockRemodelZone zone : MiningMastersCompanionClient.remodelZoneList) {
            if (Utils.blockPosIsBetween(blockPos, zone.getStartPos(), zone.getEndPos())) {
                // A condition that is not configured counts as met only when the other is not
                // configured either.
                boolean hasTabText = zone.getRequiredPlayerListText().isPresent() || zone.getRequiredSidebarText().isEmpty();
                boolean hasSidebarText = zone.getRequiredPlayerListText().isEmpty();

                if (zone.getRequiredPlayerListText().isPresent() && (tabListText == null || !tabListText.getString().contains(zone.getRequiredPlayerListText().get()))) {
                    hasTabText = false;
                }
                if (zone.getRequiredSidebarText().isPresent()) {
                    hasSidebarText = false;
                    // Checks every entry by substring match on its method_55423 string, and stops
                    // at the first hit.
                    for (class_9015 holder : class_310.method_1551().field_1687.method_8428().method_1178()) {
                        if (holder.method_55423().getString().contains(zone.getRequiredSidebarText().get())) {
                            hasSidebarText = true;
                            break;
                        }
                    }
                }
                // With both texts configured, a zone passes if either one matches; for example, a
                // matching sidebar entry is enough even when the header lacks the player-list
                // text.
                if (!(hasTabText || hasSidebarText)) {
                    continue;
                }


                // The block state's identifier, used as the key into the zone's block-to-model
                // map.
                class_2960 blockIdentifier = blockstate.method_41520().method_40230().get().method_29177();
                if (zone.getBlockModels().containsKey(blockIdentifier)) {
                    FabricBakedModelManager fabricModelManager = class_310.method_1551().method_1554();
                    class_2960 modelIdentifier = zone.getBlockModels().get(blockIdentifier);
                    // A model identifier with no entry in extraModelKeys is ignored, and the
                    // search moves on to later zones.
                    if (MiningMastersCompanionClient.extraModelKeys.containsKey(modelIdentifier)) {
                        class_1087 model = fabricModelManager.getModel(MiningMastersCompanionClient.extraModelKeys.get(modelIdentifier));
                        ((SingleQuadParticleAccessor) this).setSpriteAccessor(model.method_68511());
                        // Stops here so later zones cannot override the first zone that supplied a
                        // model.
                        return;
                    }
                }
            }
        }
    }
}
