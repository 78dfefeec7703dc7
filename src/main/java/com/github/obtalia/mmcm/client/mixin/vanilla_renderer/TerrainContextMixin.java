/*
 * Hooks Indigo's TerrainRenderContext.bufferModel just before the model's emitQuads call. For a
 * block inside a BlockRemodelZone whose text checks pass, it emits the zone's substitute model
 * instead and cancels. Zone order, text checks and the extraModelKeys lookup match the Sodium and
 * particle mixins. Three accessor interfaces, cast from this, provide the emitter, block info,
 * random source and matrix stack. Without an applicable zone, bufferModel runs unchanged.
 */
package com.github.obtalia.mmcm.client.mixin.vanilla_renderer;

import com.github.obtalia.mmcm.client.BlockRemodelZone;
import com.github.obtalia.mmcm.client.MiningMastersCompanionClient;
import com.github.obtalia.mmcm.client.Utils;
import com.github.obtalia.mmcm.client.mixin.TabListAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.model.loading.v1.FabricBakedModelManager;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.BlockRenderInfo;
import net.fabricmc.fabric.impl.client.indigo.renderer.render.TerrainRenderContext;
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

@Environment(EnvType.CLIENT)
@Mixin(TerrainRenderContext.class)
public class TerrainContextMixin {
    /**
     * Runs right before the original emitQuads call; cancelling returns from bufferModel there, so
     * the original model is never emitted.
     */
    @Inject(method = "bufferModel", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1087;emitQuads(Lnet/fabricmc/fabric/api/renderer/v1/mesh/QuadEmitter;Lnet/minecraft/class_1920;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_5819;Ljava/util/function/Predicate;)V"), cancellable = true)
    public void ChangeModel(class_1087 model, class_2680 state, class_2338 pos, CallbackInfo ci) {
        // Read once per block; a null header fails only zones that need player-list text.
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
                    // Entries are matched by substring on their method_55423 string, and the scan
                    // stops at the first hit.
                    for (class_9015 holder : class_310.method_1551().field_1687.method_8428().method_1178()) {
                        if (holder.method_55423().getString().contains(zone.getRequiredSidebarText().get())) {
                            hasSidebarText = true;
                            break;
                        }
                    }
                }
                // If both texts are configured, either one matching lets the zone apply.
                if (!(hasTabText || hasSidebarText)) {
                    continue;
                }

                // The state's identifier is the key into the zone's block-to-model map.
                class_2960 blockIdentifier = state.method_41520().method_40230().get().method_29177();
                if (zone.getBlockModels().containsKey(blockIdentifier)) {
                    FabricBakedModelManager fabricModelManager = class_310.method_1551().method_1554();
                    class_2960 modelIdentifier = zone.getBlockModels().get(blockIdentifier);
                    if (MiningMastersCompanionClient.extraModelKeys.containsKey(modelIdentifier)) {
                        // Only the local parameter changes, so the substitute has to be emitted
                        // here rather than by the original call.
                        model = fabricModelManager.getModel(MiningMastersCompanionClient.extraModelKeys.get(modelIdentifier));
                        // Supplies the block view and the shouldCullSide check that are passed to
                        // emitQuads.
                        BlockRenderInfo blockInfo = ((AbstractTerrainContextAccessorMixin) this).getBlockInfo();
                        // The arguments follow the target emitQuads signature: the context's
                        // emitter, block view, position, state, random source and side-cull
                        // predicate.
                        model.emitQuads(
                                ((RenderContextAccessorMixin) this).invokeGetEmitter(),
                                blockInfo.blockView,
                                pos,
                                state,
                                ((TerrainRenderContextAccessorMixin) this).getRandom(),
                                blockInfo::shouldCullSide
                        );
                        ((TerrainRenderContextAccessorMixin) this).getMatrixStack().method_22909();

                        // Cancelling skips the original emitQuads and everything after it in
                        // bufferModel, so the method_22909 call on the matrix stack above is made
                        // on this path instead.
                        ci.cancel();
                        // The first zone that supplies a model ends the search.
                        return;
                    }
                }
            }
        }
    }
}
