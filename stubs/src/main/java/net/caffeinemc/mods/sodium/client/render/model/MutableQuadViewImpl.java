// Stand-in for Sodium's MutableQuadViewImpl: the quad that models emit into, recording as Indigo's stand-in quad does.
package net.caffeinemc.mods.sodium.client.render.model;

public class MutableQuadViewImpl extends net.fabricmc.fabric.impl.client.indigo.renderer.mesh.MutableQuadViewImpl {
}
