// Stand-in for Minecraft 1.20.1: a player on the server.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    public ServerPlayer(ServerLevel level) { super(level); }

    /** serverLevel. */
    public ServerLevel m_284548_() { return (ServerLevel) level; }

    /** Uses the item in that hand, as a right click does. */
    public void useItem(InteractionHand hand) { m_21120_(hand).m_41720_().m_7203_(level, this, hand); }
}
