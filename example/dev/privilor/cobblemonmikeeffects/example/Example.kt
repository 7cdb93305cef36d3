// Stand-in for the host's start: loads the mod as Forge would, then ticks a player with both effects in a server world.
package dev.privilor.cobblemonmikeeffects.example

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import dev.privilor.cobblemonmikeeffects.forge.CobblemonMikeEffectsForge
import dev.privilor.cobblemonmikeeffects.forge.ModEffects
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1542
import net.minecraft.class_1657
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.fml.event.lifecycle.FMLDedicatedServerSetupEvent
import net.minecraftforge.registries.RegisterEvent
import thedarkcolour.kotlinforforge.KotlinModLoadingContext

/**
 * The stub bus hands an event only to listeners added before it is posted, so the mod is built
 * first to attach its listeners.
 */
fun main() {
    CobblemonMikeEffectsForge()
    val modEventBus = KotlinModLoadingContext.get().kEventBus
    // RegisterEvent goes first because ModEffects.get() throws IllegalStateException until it has
    // been posted, and the effect calls below need it.
    listOf(RegisterEvent(), FMLCommonSetupEvent(), FMLDedicatedServerSetupEvent()).forEach(modEventBus::post)

    val world = class_3218()
    val player = class_1657(world, class_243(0.0, 64.0, 0.0))
    // The tests show pickup reaching 2.5 blocks out but not 3.5, so the apple should end up in the
    // inventory and the stick should stay on the ground.
    class_1542(world, class_243(2.0, 64.0, 1.0), "apple")
    class_1542(world, class_243(6.0, 64.0, 0.0), "stick")
    // The wild one, 10 blocks off, is inside the 15 blocks the tests lure from, and the tests
    // leave a legendary alone.
    val pokemon = mapOf(
        "wild" to PokemonEntity(world, class_243(10.0, 64.0, 3.0)),
        "legendary" to PokemonEntity(world, class_243(-8.0, 64.0, 0.0), Pokemon(legendary = true))
    )
    // Durations never count down in the stub, so the one tick below runs both effects once.
    player.method_6092(class_1293(ModEffects.MAGNETIC.get(), 600, 0))
    player.method_6092(class_1293(ModEffects.SWEETSCENT.get(), 600, 0))
    player.tick()

    println("Player holds: ${player.inventory}")
    pokemon.forEach { (name, entity) ->
        println("$name Pokémon: sent toward the player ${entity.navigation?.target === player}, slowed ${class_1294.field_5909 in entity.method_6088()}")
    }
}
