// Stand-in for Minecraft 1.20.1: an entity with a position in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;

public class Entity {
    private final EntityType<?> type;
    protected final Level level;
    private final UUID uuid = UUID.randomUUID();
    public double x, y, z;
    /**
     * silent and invisible are plain fields here, while Minecraft keeps them in synched entity
     * data.
     */
    public boolean silent, invulnerable, invisible;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
    }

    public EntityType<?> getType() { return type; }

    /** blockPosition. */
    public BlockPos m_20183_() { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /** setPos. */
    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /** getUUID. */
    public UUID m_20148_() { return uuid; }

    /** getName. */
    public Component m_7755_() { return new Component(type.toString()); }

    /** setSilent. */
    public void m_20225_(boolean silent) { this.silent = silent; }

    /** setInvulnerable. */
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    /** setInvisible. */
    public void m_6842_(boolean invisible) { this.invisible = invisible; }

    /** discard: leaves its level. */
    public void m_146870_() { level.entities.remove(this); }

    /** distanceToSqr. */
    public double m_20280_(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }
}
