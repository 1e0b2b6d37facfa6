// Stand-in for the Forge host: loads the mod as Forge would and plays one player's session.
// Arguments: bottles to drink (default 1), then ticks to run after them (default 12100).
package example;

import com.elleria.baseraid.BaseRaid;
import java.util.Arrays;
import java.util.TreeMap;
import java.util.stream.Collectors;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleHost {
    public static void main(String[] args) throws Exception {
        int bottles = args.length > 0 ? Integer.parseInt(args[0]) : 1;
        int ticks = args.length > 1 ? Integer.parseInt(args[1]) : 12100;

        ModLoader.load(BaseRaid.class);
        MinecraftServer server = new MinecraftServer();
        server.start();
        ServerPlayer player = server.addPlayer();
        server.level.beds.add(new BlockPos(3, Level.SURFACE_Y, 2));
        player.setItemInHand(InteractionHand.MAIN_HAND,
                new ItemStack(ForgeRegistries.ITEMS.m_7745_(ResourceLocation.m_135820_("baseraid:ominous_bottle")), 16));

        for (int i = 0; i < bottles; i++) {
            player.useItem(InteractionHand.MAIN_HAND);
            while (player.isUsingItem()) server.tick();
        }
        for (int i = 0; i < ticks; i++) server.tick();

        MobEffectInstance omen = player.m_21124_(MobEffects.f_19594_);
        System.out.println("doPatrolSpawning: " + server.gameRules.get("doPatrolSpawning"));
        System.out.println("Bad Omen: " + (omen == null ? "none" : "level " + (omen.m_19564_() + 1) + ", " + omen.m_19557_() + " ticks left"));
        System.out.println("Holding: " + player.m_21120_(InteractionHand.MAIN_HAND));
        System.out.println("Glass bottles: " + Arrays.stream(player.m_150109_().items)
                .filter(stack -> stack.m_41720_() == Items.f_42590_).mapToInt(ItemStack::getCount).sum());
        System.out.println("Entities: " + server.level.entities.stream()
                .collect(Collectors.groupingBy(entity -> entity.getType().toString(), TreeMap::new, Collectors.counting())));
        server.level.m_8905_().raids.forEach(raid -> System.out.println("Raid started at " + raid.center()));
    }
}
