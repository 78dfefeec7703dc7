/*
 * Hooks Sodium's BlockRenderer.renderModel just before its PlatformModelEmitter.emitModel call.
 * For a block inside a BlockRemodelZone whose text checks pass, it emits the zone's substitute
 * model itself, then cancels. Zones come from MiningMastersCompanionClient.remodelZoneList in list
 * order, and the text checks match those of the particle and Indigo mixins.
 * AbstractBlockRenderContextAccessor supplies the renderer's random source and level for the emit.
 * When no zone supplies a model in extraModelKeys, the callback changes nothing and renderModel
 * proceeds as usual.
 */
package com.github.obtalia.mmcm.client.mixin.sodium;

import com.github.obtalia.mmcm.client.BlockRemodelZone;
import com.github.obtalia.mmcm.client.MiningMastersCompanionClient;
import com.github.obtalia.mmcm.client.Utils;
import com.github.obtalia.mmcm.client.mixin.TabListAccessor;

import net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer;
import net.caffeinemc.mods.sodium.client.services.PlatformModelEmitter;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.minecraft.class_1087;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_9015;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(value = BlockRenderer.class)
@Environment(EnvType.CLIENT)
public abstract class SodiumBlockRendererMixin{
    /**
     * The callback runs right before the emitModel call, and because it is cancellable, cancelling
     * returns from renderModel at that point.
     */
    @Inject(method = "renderModel", at = @At(value = "INVOKE", target = "Lnet/caffeinemc/mods/sodium/client/services/PlatformModelEmitter;emitModel(Lnet/minecraft/class_1087;Ljava/util/function/Predicate;Lnet/caffeinemc/mods/sodium/client/render/model/MutableQuadViewImpl;Lnet/minecraft/class_5819;Lnet/minecraft/class_1920;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/caffeinemc/mods/sodium/client/services/PlatformModelEmitter$Bufferer;)V"), cancellable = true)
    public void ChangeModel(class_1087 model, class_2680 blockstate, class_2338 pos, class_2338 origin, CallbackInfo ci) {
        // Fetched once per rendered block, outside the zone loop; a null header fails only zones
        // that require player-list text.
        class_2561 tabListText = ((TabListAccessor) class_310.method_1551().field_1705.method_1750()).getHeader();
        for (BlockRemodelZone zone : MiningMastersCompanionClient.remodelZoneList) {
            if (Utils.blockPosIsBetween(pos, zone.getStartPos(), zone.getEndPos())) {
                // A condition that is not configured counts as met only when the other is not
                // configured either.
                boolean hasTabText = zone.getRequiredPlayerListText().isPresent() || zone.getRequiredSidebarText().isEmpty();
                boolean hasSidebarText = zone.getRequiredPlayerListText().isEmpty();

                if (zone.getRequiredPlayerListText().isPresent() && (tabListText == null || !tabListText.getString().contains(zone.getRequiredPlayerListText().get()))) {
                    hasTabText = false;
                }
                if (zone.getRequiredSidebarText().isPresent()) {
                    hasSidebarText = false;
                    // Every entry is checked by substring match on its method_55423 string until
                    // the first hit.
                    for (class_9015 holder : class_310.method_1551().field_1687.method_8428().method_1178()) {
                        if (holder.method_55423().getString().contains(zone.getRequiredSidebarText().get())) {
                            hasSidebarText = true;
                            break;
                        }
                    }
                }
                // When both texts are configured, one match is enough; for example, a header
                // containing the player-list text passes even if no sidebar entry matches.
                if (!(hasTabText || hasSidebarText)) {
                    continue;
                }

                // The block state's identifier is the key into the zone's block-to-model map.
                class_2960 blockIdentifier = blockstate.method_41520().method_40230().get().method_29177();
                if (zone.getBlockModels().containsKey(blockIdentifier)) {
                    FabricBakedModelManager fabricModelManager = class_310.method_1551().method_1554();
                    class_2960 modelIdentifier = zone.getBlockModels().get(blockIdentifier);
                    if (MiningMastersCompanionClient.extraModelKeys.containsKey(modelIdentifier)) {
                        // Reassigning the parameter changes only this local copy, not the argument
                        // the original emitModel call would use, so the mixin has to emit the
                        // model itself.
                        model = fabricModelManager.getModel(MiningMastersCompanionClient.extraModelKeys.get(modelIdentifier));
                        BlockRenderer thisAsRenderer = (BlockRenderer) (Object) this;
                        AbstractBlockRenderContextAccessor thisAsAccessor = (AbstractBlockRenderContextAccessor) thisAsRenderer;

                        // The arguments follow the target's emitModel signature, with the
                        // renderer's face-cull check, its emitting view and its default bufferer
                        // standing in for the originals.
                        PlatformModelEmitter.getInstance().emitModel(
                                model,
                                thisAsRenderer::isFaceCulled,
                                thisAsRenderer.getForEmitting(),
                                thisAsAccessor.getRandom(),
                                thisAsAccessor.getLevel(),
                                pos,
                                blockstate,
                                thisAsRenderer::bufferDefaultModel);

                        // This happens only on the substitute path, after the emit has finished,
                        // so the emit runs with whatever value the context held.
                        thisAsAccessor.setDefaultRenderType(null);
                        // Cancelling skips the original emit; without it both models would be
                        // drawn. Later zones are not looked at.
                        ci.cancel();
                        // The first zone that supplies a model ends the search.
                        return;
                    }
                }
            }
        }
    }
}
