/*
 * Holds the mod id and a logger named by it, and initialize registers the effects through
 * MikeEffects.register.
 */
package dev.privilor.cobblemonmikeeffects

import dev.privilor.cobblemonmikeeffects.statusEffects.MikeEffects
import org.slf4j.Logger
import org.slf4j.LoggerFactory

object CobblemonMikeEffects {
    const val MODID = "cobblemonmikefx"
    val MIKE_LOG: Logger = LoggerFactory.getLogger(MODID)

    fun initialize() {
        MikeEffects.register()
    }
}
