// Stand-in for Forge's event bus: hands each posted event to the listeners that take its type.
package net.minecraftforge.eventbus.api

class IEventBus {
    val listeners = mutableListOf<(Any) -> Unit>()

    inline fun <reified T : Any> addListener(noinline listener: (T) -> Unit) {
        listeners.add { if (it is T) listener(it) }
    }

    fun post(event: Any) = listeners.toList().forEach { it(event) }
}
