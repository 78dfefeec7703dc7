/*
 * Replaces the model that Sodium's BlockRenderer emits for blocks inside a matching remodel zone.
 * The handler runs just before renderModel calls PlatformModelEmitter.emitModel and applies the
 * same box, text and model lookup as the particle and Indigo mixins. On a hit, it emits the
 * replacement model itself through the renderer's own emitter, random, level, face-cull test and
 * default bufferer, then cancels. Without a hit, it returns normally and the original model is
 * emitted.
 */
package com.github.obtalia.mmcm.client.mixin.rendering.sodium;

import com.github.obtalia.mmcm.client.BlockRemodelZone;
import com.github.obtalia.mmcm.client.MiningMastersCompanionClient;
import com.github.obtalia.mmcm.client.Utils;
import com.github.obtalia.mmcm.client.mixin.rendering.TabListAccessor;

import net.caffeinemc.mods.sodium.client.render.chunk.compile.pipeline.BlockRenderer;
import net.caffeinemc.mods.sodium.client.render.model.AbstractBlockRenderContext;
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

@Environment(EnvType.CLIENT)
@Mixin(BlockRenderer.class)
public abstract class SodiumBlockRendererMixin {
    @Inject(method = "renderModel", at = @At(value = "INVOKE",
            target = "Lnet/caffeinemc/mods/sodium/client/services/PlatformModelEmitter;emitModel(Lnet/minecraft/class_1087;Ljava/util/function/Predicate;Lnet/caffeinemc/mods/sodium/client/render/model/MutableQuadViewImpl;Lnet/minecraft/class_5819;Lnet/minecraft/class_1920;Lnet/minecraft/class_2338;Lnet/minecraft/class_2680;Lnet/caffeinemc/mods/sodium/client/services/PlatformModelEmitter$Bufferer;)V"),
            cancellable = true)
    public void ChangeModel(class_1087 model, class_2680 state, class_2338 pos, class_2338 origin, CallbackInfo ci) {
        // Fetched once per rendered block and shared by all zones; a null header fails any
        // player-list condition.
        class_2561 tabListText = ((TabListAccessor) class_310.method_1551().field_1705.method_1750()).getHeader();
        for (BlockRemodelZone zone : MiningMastersCompanionClient.remodelZoneList) {
            if (!Utils.blockPosIsBetween(pos, zone.getStartPos(), zone.getEndPos())) {
                continue;
            }

            // A condition that is not configured counts as met only when the other is not configured
            // either, so a zone with neither text configured applies wherever its box matches.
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

            // When both texts are configured, the zone passes if either one matches; when neither
            // is configured, both flags start true and the zone always passes.
            if (!hasTabText && !hasSidebarText) {
                continue;
            }

            // The block's registry id is the key into the zone's block-to-model map.
            class_2960 blockIdentifier = state.method_41520().method_40230().get().method_29177();
            if (zone.getBlockModels().containsKey(blockIdentifier)) {
                FabricBakedModelManager fabricModelManager = class_310.method_1551().method_1554();

                class_2960 modelIdentifier = zone.getBlockModels().get(blockIdentifier);

                if (MiningMastersCompanionClient.extraModelKeys.containsKey(modelIdentifier)) {
                    // Reassigning the parameter only changes this handler's copy; renderModel
                    // still holds the original model, so the replacement must be emitted here.
                    model = fabricModelManager.getModel(MiningMastersCompanionClient.extraModelKeys.get(modelIdentifier));

                    // The (Object) casts let the mixin class be used as the object it is merged
                    // into; at runtime this is the BlockRenderer, which must also be an
                    // AbstractBlockRenderContext for the cast to succeed.
                    AbstractBlockRenderContext thisAsContext = (AbstractBlockRenderContext) (Object) this;
                    BlockRenderer thisAsRenderer = (BlockRenderer) (Object) this;
                    AbstractBlockRenderContextAccessor thisAsAccessor = (AbstractBlockRenderContextAccessor) this;

                    // Emit the replacement model instead of the original one
                    PlatformModelEmitter.getInstance().emitModel(model, thisAsContext::isFaceCulled, thisAsRenderer.getForEmitting(), thisAsAccessor.getRandom(), thisAsAccessor.getLevel(), pos, state, thisAsContext::bufferDefaultModel);
                    // ci.cancel() returns from renderModel at this point, so neither the original
                    // emitModel call nor any later step of renderModel runs; the default render
                    // type is cleared before leaving.
                    thisAsAccessor.setDefaultRenderType(null);
                    ci.cancel();
                    return;
                }
            }
        }
    }
}
