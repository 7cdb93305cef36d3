/*
 * Forge creates this class for the mod id, and its constructor wires everything up. It first
 * attaches the effect register, then subscribes three lifecycle handlers to the mod event bus.
 * Common setup logs and hands off to CobblemonMikeEffects.initialize(), while the dedicated-server
 * handler only logs.
 */
package dev.privilor.cobblemonmikeeffects.forge

import dev.privilor.cobblemonmikeeffects.CobblemonMikeEffects
import net.minecraftforge.common.MinecraftForge
import net.minecraftforge.eventbus.api.IEventBus
import net.minecraftforge.fml.common.Mod
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

@Mod(CobblemonMikeEffects.MODID)
class CobblemonMikeEffectsForge {
    private val forgeEventBus: IEventBus = MinecraftForge.EVENT_BUS
    private val modEventBus: IEventBus = KotlinModLoadingContext.get().kEventBus
    private fun serverInit(event: FMLDedicatedServerSetupEvent) {
        CobblemonMikeEffects.MIKE_LOG.info("Loading server")
    }
    private fun initialize(event: FMLCommonSetupEvent) {
        CobblemonMikeEffects.MIKE_LOG.info("Loading Common Setup")
        CobblemonMikeEffects.initialize()
    }
    private fun clientInit(event: FMLClientSetupEvent) {
    }
    init {
        // The first use of ModEffects here runs its object init, which already attaches the
        // register to the mod bus; this call then also passes the Forge game bus.
        ModEffects.register(forgeEventBus)
        modEventBus.addListener(::initialize)
        modEventBus.addListener(::serverInit)
        modEventBus.addListener(::clientInit)
    }
}
