// Stand-in for Forge's registries: its own effect registry, and the deferred register filled by the registry event.
package net.minecraftforge.registries

import net.minecraft.class_2378
import net.minecraft.class_2960
import net.minecraft.world.effect.MobEffect
import net.minecraftforge.eventbus.api.IEventBus

class RegisterEvent

object ForgeRegistries {
    val MOB_EFFECTS = class_2378<MobEffect>()
}

class RegistryObject<T>(val id: class_2960) {
    internal var value: T? = null
    /**
     * Throws IllegalStateException while unset, where Forge's RegistryObject.get throws
     * NullPointerException.
     */
    fun get(): T = value ?: throw IllegalStateException("$id is not registered yet")
}

class DeferredRegister<T>(private val registry: class_2378<T>, private val modid: String) {
    private val entries = mutableMapOf<RegistryObject<T>, () -> T>()

    fun register(name: String, supplier: () -> T) = RegistryObject<T>(class_2960(modid, name)).also { entries[it] = supplier }

    fun register(bus: IEventBus) = bus.addListener { _: RegisterEvent ->
        entries.forEach { (entry, supplier) -> entry.value = class_2378.method_10230(registry, entry.id, supplier()) }
    }

    companion object {
        fun <T> create(registry: class_2378<T>, modid: String) = DeferredRegister(registry, modid)
    }
}
