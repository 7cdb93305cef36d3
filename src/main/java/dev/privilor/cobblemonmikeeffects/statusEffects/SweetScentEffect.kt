/*
 * Lures nearby Pokémon that are not player-owned toward the entity that has this effect. On each
 * method_5572 call, attractPokemon searches a box around the entity and drops dead entries from
 * attractedPokemon. Each qualifying PokemonEntity that is not yet recorded is sent navigating to
 * the entity at speed 2.5, given class_1294.field_5909 for 200 if it lacks it, and then recorded.
 */
package dev.privilor.cobblemonmikeeffects.statusEffects

import com.cobblemon.mod.common.CobblemonEntities
import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_1291
import net.minecraft.class_1293
import net.minecraft.class_1294
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_238
import net.minecraft.class_243
import net.minecraft.class_3218
import net.minecraft.class_4081

class SweetScentEffect(amplifier: Int = 0) : class_1291(class_4081.field_18273, 0xFBAED2) {


    /**
     * Horizontal half-width: 16 at amplifier 0 and 18 at amplifier 1. The vertical half-height is
     * fixed at 5 by maxHeightDifference, so the box is 32 by 10 by 32 at amplifier 0.
     */
    val attractRange = 16 + amplifier * 2.0
    // Pokemon that have already been lured once
    val attractedPokemon: MutableMap<PokemonEntity, Boolean> = mutableMapOf()

    override fun method_5552(duration: Int, amplifier: Int) = true


    override fun method_5572(entity: class_1309, amplifier: Int) {
       attractPokemon(entity)
    }

    private fun attractPokemon(entity: class_1297) {
        val world = entity.method_37908() as? class_3218 ?: return
        val maxHeightDifference = 5
        val box = class_238(
            class_243(entity.method_19538().field_1352 - attractRange, entity.method_19538().field_1351 - maxHeightDifference, entity.method_19538().field_1350 - attractRange),
            class_243(entity.method_19538().field_1352 + attractRange, entity.method_19538().field_1351 + maxHeightDifference, entity.method_19538().field_1350 + attractRange)
        )
        val pokemons = world.method_18023(CobblemonEntities.POKEMON, box) { true }
        // Dead entries are removed first. Living entries are never cleared, so each Pokémon is
        // lured at most once while it is alive and this instance holds it.
        attractedPokemon.keys.removeIf { !it.method_5805() }
        pokemons.filterIsInstance<PokemonEntity>()
            .forEach { pokemon ->
                if (pokemon.method_5805() && entity is class_1309 && pokemon.method_35057() == null && !pokemon.isBattling && !pokemon.pokemon.isLegendary() && !pokemon.pokemon.isPlayerOwned()) {
                    val wasAttracted = attractedPokemon.getOrDefault(pokemon, false)
                    if (!wasAttracted) {
                        pokemon.navigation?.method_6335(entity, 2.5)
                        val effects = pokemon.method_6088()
                        // This check keeps an effect of that type that is already running from
                        // being replaced.
                        if (!effects.containsKey(class_1294.field_5909)) {
                            pokemon.method_6092(class_1293(class_1294.field_5909, 200, 0))
                        }
                        attractedPokemon[pokemon] = true
                    }
                }
            }
    }
}
