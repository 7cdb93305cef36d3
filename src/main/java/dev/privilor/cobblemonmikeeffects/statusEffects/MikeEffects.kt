/*
 * Holds one MagneticEffect and one SweetScentEffect, both built with amplifier 0, and registers
 * them under the mod id as magnetic and sweetscent. This happens only when the registry is
 * non-null and the fabric mod is loaded.
 */
package dev.privilor.cobblemonmikeeffects.statusEffects

import dev.privilor.cobblemonmikeeffects.CobblemonMikeEffects
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.class_7923

object MikeEffects {

    var MAGNETIC = MagneticEffect()

    var SWEETSCENT = SweetScentEffect()

    fun register() {
        val registry = class_7923.field_41174
        if (registry != null) {
            if (FabricLoader.getInstance().isModLoaded("fabric")) {
                class_2378.method_10230(registry, class_2960(CobblemonMikeEffects.MODID, "magnetic"), MAGNETIC)
                class_2378.method_10230(registry, class_2960(CobblemonMikeEffects.MODID, "sweetscent"), SWEETSCENT)
            }

        }
    }
}
