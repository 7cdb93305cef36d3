// Stand-in for Kotlin for Forge's loading context: the event bus of the mod being loaded.
package thedarkcolour.kotlinforforge

import net.minecraftforge.eventbus.api.IEventBus

class KotlinModLoadingContext {
    val kEventBus = IEventBus()

    companion object {
        private val context = KotlinModLoadingContext()
        fun get() = context
    }
}
