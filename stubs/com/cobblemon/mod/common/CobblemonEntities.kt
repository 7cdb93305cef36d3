// Stand-in for Cobblemon's entity types.
package com.cobblemon.mod.common

import com.cobblemon.mod.common.entity.pokemon.PokemonEntity
import net.minecraft.class_1299

object CobblemonEntities {
    val POKEMON = class_1299(PokemonEntity::class.java)
}
