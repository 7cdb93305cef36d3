/*
 * Checks the two effects and their registration by driving the stub world, registries and event
 * buses directly. Each test builds its own worlds, but the mod bus, the Forge and vanilla effect
 * registries and the Fabric loader are stub singletons shared by every test, so listeners, entries
 * and loaded ids added in one test remain in the next.
 */
package dev.privilor.cobblemonmikeeffects

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import com.cobblemon.mod.common.pokemon.Pokemon
import dev.privilor.cobblemonmikeeffects.forge.CobblemonMikeEffectsForge
import dev.privilor.cobblemonmikeeffects.forge.ModEffects
import dev.privilor.cobblemonmikeeffects.statusEffects.MikeEffects
import dev.privilor.cobblemonmikeeffects.utils.Utils
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1309
import net.minecraft.class_1408
import net.minecraft.class_1542
import net.minecraft.class_1657
import net.minecraft.class_243
import net.minecraft.class_2960
import net.minecraft.class_3218
import net.minecraft.class_7923
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent
import net.minecraftforge.registries.ForgeRegistries
import net.minecraftforge.registries.RegisterEvent
import thedarkcolour.kotlinforforge.KotlinModLoadingContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue

class CobblemonMikeEffectsTest {
    private val modEventBus = KotlinModLoadingContext.get().kEventBus
    private val magneticId = class_2960("cobblemonmikefx", "magnetic")
    private val sweetScentId = class_2960("cobblemonmikefx", "sweetscent")

    private fun at(x: Double, y: Double = 64.0) = class_243(x, y, 0.0)

    /**
     * The stub tick runs every effect the entity holds whose method_5552 returns true, and
     * durations never fall, so an effect added earlier acts again on each call.
     */
    private fun tickWith(effect: class_1291, entity: class_1309) {
        entity.method_6092(class_1293(effect, 100, 0))
        entity.tick()
    }

    @Test
    fun `the registry event registers both effects in Forge's registry`() {
        CobblemonMikeEffectsForge()
        // Before the registry event the deferred holder is empty and get throws.
        assertFailsWith<IllegalStateException> { ModEffects.MAGNETIC.get() }
        modEventBus.post(RegisterEvent())
        assertSame(MikeEffects.MAGNETIC, ModEffects.MAGNETIC.get())
        assertSame(MikeEffects.SWEETSCENT, ModEffects.SWEETSCENT.get())
        assertSame(MikeEffects.MAGNETIC, ForgeRegistries.MOB_EFFECTS[magneticId])
        assertSame(MikeEffects.SWEETSCENT, ForgeRegistries.MOB_EFFECTS[sweetScentId])
    }

    @Test
    fun `common setup registers both effects in the vanilla registry only when fabric is loaded`() {
        CobblemonMikeEffectsForge()
        modEventBus.post(FMLCommonSetupEvent())
        // Without the fabric id the setup event leaves the vanilla registry empty. The id added
        // next stays in the shared loader for all later tests.
        assertNull(class_7923.field_41174[magneticId])
        FabricLoader.getInstance().loadedMods += "fabric"
        modEventBus.post(FMLCommonSetupEvent())
        assertSame(MikeEffects.MAGNETIC, class_7923.field_41174[magneticId])
        assertSame(MikeEffects.SWEETSCENT, class_7923.field_41174[sweetScentId])
    }

    @Test
    fun `magnetic picks up items within reach only on the ground and pulls them toward others each tick`() {
        val world = class_3218()
        val player = class_1657(world, at(0.0))
        // Reach cases: 2.5 out and 2 up is taken, 3.5 out is not, and the bone within reach stays
        // while its pickup delay is above zero.
        class_1542(world, at(2.5, 66.0), "apple")
        val far = class_1542(world, at(3.5), "stick")
        val delayed = class_1542(world, at(-1.0), "bone", pickupDelay = 10)
        tickWith(MikeEffects.MAGNETIC, player)
        assertEquals(listOf("apple"), player.inventory)
        assertTrue(far.method_5805() && delayed.method_5805())

        val otherWorld = class_3218()
        // A player off the ground picks up nothing, even an item 1 block away.
        val jumping = class_1657(otherWorld, at(0.0), onGround = false)
        class_1542(otherWorld, at(1.0), "apple")
        tickWith(MikeEffects.MAGNETIC, jumping)
        assertEquals(emptyList(), jumping.inventory)

        val pulled = class_1542(otherWorld, at(22.0), "apple")
        // A non-player holder pulls instead of picking up. From 2 blocks off, two ticks move the
        // item from 22 to 21.8 to 21.6, 0.2 a tick toward the holder.
        val puller = class_1309(otherWorld, at(20.0))
        repeat(2) { tickWith(MikeEffects.MAGNETIC, puller) }
        assertEquals(at(21.6), pulled.method_19538())
    }

    @Test
    fun `sweet scent lures and slows only wild pokemon within reach`() {
        val world = class_3218()
        val player = class_1657(world, at(0.0))
        val slowness = class_1294.field_5909
        // This one is lured at 15 out and 5 up. The last left-alone one, at 9 out and 6 up,
        // differs only by height.
        val wild = PokemonEntity(world, at(15.0, 69.0))
        val ownSlowness = class_1293(slowness, 40, 1)
        // Slowness it already holds is kept as the same object and is not replaced by the 200-tick
        // one.
        val slowed = PokemonEntity(world, at(3.0)).apply { method_6092(ownSlowness) }
        // A missing navigation does not stop the slowness.
        val withoutNavigation = PokemonEntity(world, at(4.0), navigation = null)
        val leftAlone = listOf(
            PokemonEntity(world, at(5.0), Pokemon(legendary = true)),
            PokemonEntity(world, at(6.0), owner = player),
            PokemonEntity(world, at(7.0), Pokemon(playerOwned = true)),
            PokemonEntity(world, at(8.0), isBattling = true),
            PokemonEntity(world, at(9.0, 70.0))
        )
        tickWith(MikeEffects.SWEETSCENT, player)

        assertSame(player, wild.navigation!!.target)
        assertEquals(2.5, wild.navigation!!.speed)
        assertEquals(class_1293(slowness, 200, 0), wild.method_6088()[slowness])
        assertSame(ownSlowness, slowed.method_6088()[slowness])
        assertEquals(class_1293(slowness, 200, 0), withoutNavigation.method_6088()[slowness])
        leftAlone.forEach {
            assertNull(it.navigation!!.target)
            assertTrue(it.method_6088().isEmpty())
        }
        // Once the wild one leaves the world, the next tick drops it from attractedPokemon, while
        // the slowed one and the one without navigation stay tracked.
        world.entities -= wild
        tickWith(MikeEffects.SWEETSCENT, player)
        assertEquals(setOf(slowed, withoutNavigation), MikeEffects.SWEETSCENT.attractedPokemon.keys)
    }

    @Test
    fun `buff duration ratio is clamped at the ends and inverted below the middle`() {
        // Inputs at or below 0 clamp to 0.1, and inputs at or above 255 clamp to 2.0. Since 55 and
        // 200 sum to 255, their ratios are reciprocals, so ratio(55) × ratio(200) = 1.
        assertEquals(0.1, Utils.calculateBuffDurationRatio(0))
        assertEquals(0.1, Utils.calculateBuffDurationRatio(-10))
        assertEquals(2.0, Utils.calculateBuffDurationRatio(255))
        assertEquals(2.0, Utils.calculateBuffDurationRatio(300))
        val high = Utils.calculateBuffDurationRatio(200)
        assertTrue(high > 1)
        assertEquals(1 / high, Utils.calculateBuffDurationRatio(55), 1e-9)
    }
}
