/*
 * Declares two effects in a deferred register keyed by the mod id, so the suppliers returning
 * MikeEffects instances run only when Forge's registry event fires, not at declaration.
 */
package dev.privilor.cobblemonmikeeffects.forge

import dev.privilor.cobblemonmikeeffects.CobblemonMikeEffects
import dev.privilor.cobblemonmikeeffects.statusEffects.MikeEffects
import net.minecraft.world.effect.MobEffect
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.registries.DeferredRegister
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegistryObject
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

object ModEffects {
    private val EFFECTS: DeferredRegister<MobEffect> = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, CobblemonMikeEffects.MODID)

    val MAGNETIC: RegistryObject<MobEffect> = EFFECTS.register("magnetic") {
        MikeEffects.MAGNETIC
    }

    val SWEETSCENT: RegistryObject<MobEffect> = EFFECTS.register("sweetscent") {
        MikeEffects.SWEETSCENT
    }

    /**
     * Runs on first access to this object, so the register joins the mod bus even if nothing calls
     * register.
     */
    init {
        register(KotlinModLoadingContext.get().kEventBus)
    }

    fun register(eventBus: IEventBus){
        EFFECTS.register(eventBus)
    }
}
