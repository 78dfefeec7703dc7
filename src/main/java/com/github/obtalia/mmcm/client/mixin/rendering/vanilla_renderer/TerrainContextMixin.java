/*
 * Does for Fabric's Indigo terrain renderer what the Sodium mixin does for Sodium. Just before
 * bufferModel asks the model to emit quads, it finds the first zone whose box, text conditions and
 * block mapping resolve to a loaded replacement model. It then emits that model's quads into the
 * context's own emitter, using the block view, random and side-cull test held by the context.
 * Finally it pops the matrix stack and cancels the rest of bufferModel. If no zone resolves, the
 * original model is emitted unchanged.
 */
package com.github.obtalia.mmcm.client.mixin.rendering.vanilla_renderer;

import com.github.obtalia.mmcm.client.BlockRemodelZone;
import com.github.obtalia.mmcm.client.MiningMastersCompanionClient;
import com.github.obtalia.mmcm.client.Utils;
import com.github.obtalia.mmcm.client.mixin.rendering.TabListAccessor;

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
    @Inject(method = "bufferModel", at = @At(value = "INVOKE",
            target = "Lnet/minecraft/class_1087;emitQuads(Lnet/fabricmc/fabric/api/renderer/v1/mesh/QuadEmitter;Lnet/minecraft/class_1920;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/minecraft/class_5819;Ljava/util/function/Predicate;)V"),
            cancellable = true)
    public void ChangeModel(class_1087 model, class_2680 state, class_2338 pos, CallbackInfo ci) {
        // Read once before the loop; a null header makes any player-list condition false for every
        // zone.
        class_2561 tabListText = ((TabListAccessor) class_310.method_1551().field_1705.method_1750()).getHeader();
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

            // Example: a zone with only sidebar text starts with hasTabText false, so it passes
            // only if some entry's text contains that sidebar string.
            if (!hasTabText && !hasSidebarText) {
                continue;
            }

            // The block's registry id selects the entry in the zone's block-to-model map.
            class_2960 blockIdentifier = state.method_41520().method_40230().get().method_29177();
            if (zone.getBlockModels().containsKey(blockIdentifier)) {
                FabricBakedModelManager fabricModelManager = class_310.method_1551().method_1554();

                class_2960 modelIdentifier = zone.getBlockModels().get(blockIdentifier);

                if (MiningMastersCompanionClient.extraModelKeys.containsKey(modelIdentifier)) {
                    // Only the handler's copy of model changes; bufferModel keeps the original, so
                    // the replacement's quads are emitted below and the original call is
                    // cancelled.
                    model = fabricModelManager.getModel(MiningMastersCompanionClient.extraModelKeys.get(modelIdentifier));

                    // The casts work because the accessor interfaces target this class's
                    // superclasses, which TerrainRenderContext inherits.
                    BlockRenderInfo blockInfo = ((AbstractTerrainContextAccessorMixin) this).getBlockInfo();

                    // Arguments follow the order of the intercepted emitQuads call, so the
                    // replacement sees the same emitter, world view, position, state, random and
                    // cull test the original model would have seen.
                    model.emitQuads(
                            ((RenderContextAccessorMixin) this).invokeGetEmitter(),
                            blockInfo.blockView, pos, state,
                        ((TerrainRenderContextAccessorMixin) this).getRandom(),
                        blockInfo::shouldCullSide
                    );

                    // The cancelled method would pop the pose it pushed, so do it here
                    ((TerrainRenderContextAccessorMixin) this).getMatrixStack().method_22909();

                    // Cancelling returns from bufferModel here, so the original emitQuads call
                    // never runs and only the replacement's quads are buffered.
                    ci.cancel();
                    return;
                }
            }
        }
    }
}
