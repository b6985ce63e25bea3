// Stand-in for Lodestone's CurioHelper: each entity's worn curios.
package team.lodestar.lodestone.helpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CurioHelper {
    private static final Map<LivingEntity, List<ItemStack>> CURIOS = new WeakHashMap<>();

    /**
     * This stub reads only its own map, which stays empty until filled; Lodestone reads the Curios
     * inventory.
     */
    public static List<ItemStack> getEquippedCurios(LivingEntity entity) {
        return CURIOS.computeIfAbsent(entity, e -> new ArrayList<>());
    }

    public static boolean hasCurioEquipped(LivingEntity entity, Item item) {
        return getEquippedCurios(entity).stream().anyMatch(stack -> stack.is(item));
    }
}
