// Plain stand-in for Minecraft's ClientboundLevelParticlesPacket, written from CoK Tools' callers; not the real class.
package net.minecraft.network.protocol.game;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.network.protocol.Packet;

/** Tells the client to show particles. */
public final class ClientboundLevelParticlesPacket implements Packet<ClientGamePacketListener> {
    private final ParticleOptions particle;
    private final boolean overrideLimiter;
    private final boolean alwaysShow;
    private final double x;
    private final double y;
    private final double z;
    private final float xDist;
    private final float yDist;
    private final float zDist;
    private final float maxSpeed;
    private final int count;

    public ClientboundLevelParticlesPacket(ParticleOptions particle, boolean overrideLimiter, boolean alwaysShow,
                                           double x, double y, double z, float xDist, float yDist, float zDist,
                                           float maxSpeed, int count) {
        this.particle = particle;
        this.overrideLimiter = overrideLimiter;
        this.alwaysShow = alwaysShow;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xDist = xDist;
        this.yDist = yDist;
        this.zDist = zDist;
        this.maxSpeed = maxSpeed;
        this.count = count;
    }

    /**
     * Only the count and position have getters here, while the game's packet also exposes the
     * particle, spread, speed and both flags.
     */
    public int getCount() {
        return count;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    @Override
    public String describe() {
        return String.format(java.util.Locale.ROOT, "particles %s x%d at (%.1f, %.1f, %.1f) spread (%.1f, %.1f, %.1f)%s%s",
                particle, count, x, y, z, xDist, yDist, zDist,
                overrideLimiter ? " override" : "", alwaysShow ? " always" : "")
                + (maxSpeed != 0 ? " speed " + maxSpeed : "");
    }
}
