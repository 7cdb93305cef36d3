/*
 * Pulls nearby dropped item entities toward the entity that has this effect. On each method_5572
 * call, pickupItems builds a cube around the entity's position, asks the server world for
 * class_1299.field_6052 entities inside it, and moves each qualifying class_1542 one PICKUP_SPEED
 * step along the line to the entity. On a world that is not a class_3218 it does nothing.
 */
package dev.privilor.cobblemonmikeeffects.statusEffects

import net.minecraft.class_1291
import net.minecraft.class_1297
import net.minecraft.class_1299
import net.minecraft.class_1309
import net.minecraft.class_1313
import net.minecraft.class_1542
import net.minecraft.class_1657
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_4081

class MagneticEffect(amplifier: Int = 0) : class_1291(class_4081.field_18271, 0xFFFFFF) {

    /**
     * Half-width of the search cube: amplifier 0 gives 3.0 blocks and amplifier 1 gives 5.0, so
     * the cube spans 6 or 10 blocks on each axis.
     */
    private val pickupRange = 3.0 + amplifier * 2.0
    // Items already pulled in the current pass
    private val attractedItems = mutableMapOf<class_1542, Boolean>()

    companion object {
        private const val PICKUP_SPEED = 0.2
    }

    override fun method_5552(duration: Int, amplifier: Int) = true


    override fun method_5572(entity: class_1309, amplifier: Int) {
        pickupItems(entity)
    }

    private fun pickupItems(entity: class_1297) {
        val world = entity.method_37908() as? class_3218 ?: return
        val box = class_238(
            class_243(entity.method_19538().field_1352 - pickupRange, entity.method_19538().field_1351 - pickupRange, entity.method_19538().field_1350 - pickupRange),
            class_243(entity.method_19538().field_1352 + pickupRange, entity.method_19538().field_1351 + pickupRange, entity.method_19538().field_1350 + pickupRange)
        )
        val items = world.method_18023(class_1299.field_6052, box) { true }
        // Because the map is emptied at the start of every pass, an entry only skips an item that
        // shows up twice in the same query result.
        attractedItems.clear()
        items.filterIsInstance<class_1542>()
            .forEach { item ->
                if (item.method_5805() && !item.method_6977() && entity is class_1309 && entity.method_24828()) {
                    val wasAttracted = attractedItems.getOrDefault(item, false)
                    if (!wasAttracted) {
                        // Subtracting the item's position from the entity's gives a vector
                        // pointing at the entity, which is then normalized and scaled by 0.2; an
                        // item 4 blocks east gives (-0.2, 0, 0).
                        val velocity = entity.method_19538().method_1020(item.method_19538())
                            .method_1029().method_1021(PICKUP_SPEED)
                        if (entity is class_1657) {
                            item.method_5694(entity)
                        }
                        item.method_5784(class_1313.field_6308, velocity)
                        // Marks the item for this pass only; the next pass pulls it again.
                        attractedItems[item] = true
                    }
                }
            }
    }
}
