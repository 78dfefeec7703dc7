/*
 * Immutable description of a region between two block positions. It holds a map whose values are
 * model identifiers, plus optional text requirements named for the player list header and the
 * sidebar. Its codec decodes the zone JSON files read by BlockModelDataLoader, and the
 * block_models values become the extra models loaded for rendering.
 */
package com.github.obtalia.mmcm.client;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Map;
import java.util.Optional;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_2960;

@Environment(EnvType.CLIENT)
public class BlockRemodelZone {
  /**
   * start_pos, end_pos and block_models are required. The two text fields may be absent and then
   * decode to Optional.empty. A text longer than 255 characters fails the whole zone, so a
   * 300-character sidebar_must_contain causes that file to be skipped.
   */
  public static final Codec<BlockRemodelZone> CODEC = RecordCodecBuilder.create(instance ->
    instance.group(
      class_2338.field_25064.fieldOf("start_pos").forGetter(BlockRemodelZone::getStartPos),
      class_2338.field_25064.fieldOf("end_pos").forGetter(BlockRemodelZone::getEndPos),
      Codec.unboundedMap(class_2960.field_25139, class_2960.field_25139).fieldOf("block_models").forGetter(BlockRemodelZone::getBlockModels),
      Codec.string(0, 255).optionalFieldOf("player_list_header_must_contain").forGetter(BlockRemodelZone::getRequiredPlayerListText),
      Codec.string(0, 255).optionalFieldOf("sidebar_must_contain").forGetter(BlockRemodelZone::getRequiredSidebarText)
    ).apply(instance, BlockRemodelZone::new)
  );

  /**
   * Either corner may hold the larger coordinates, because Utils.blockPosIsBetween accepts its
   * corners in any order.
   */
  private final class_2338 startPos;
  private final class_2338 endPos;
  private final Map<class_2960, class_2960> blockModels;
  private final Optional<String> requiredPlayerListText;
  private final Optional<String> requiredSidebarText;

  /**
   * The parameter order must match the field order in the codec group, because apply passes the
   * decoded values positionally.
   */
  public BlockRemodelZone(class_2338 startPos, class_2338 endPos, Map<class_2960, class_2960> blockModels,
                          Optional<String> requiredPlayerListText, Optional<String> requiredSidebarText) {
    this.startPos = startPos;
    this.endPos = endPos;
    this.blockModels = blockModels;
    this.requiredPlayerListText = requiredPlayerListText;
    this.requiredSidebarText = requiredSidebarText;
  }

  public class_2338 getStartPos() { return this.startPos; }
  public class_2338 getEndPos() { return this.endPos; }
  /**
   * Returns the decoded map itself, not a copy, so every caller shares the same instance.
   */
  public Map<class_2960, class_2960> getBlockModels() { return this.blockModels; }
  public Optional<String> getRequiredPlayerListText() { return this.requiredPlayerListText; }
  public Optional<String> getRequiredSidebarText() { return this.requiredSidebarText; }
}
