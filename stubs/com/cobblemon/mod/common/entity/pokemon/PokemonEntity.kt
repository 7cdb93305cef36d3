// Stand-in for Cobblemon's Pokémon entity: a living entity that may have an owner, a battle and a navigation.
package com.cobblemon.mod.common.entity.pokemon

import com.cobblemon.mod.common.pokemon.Pokemon
import net.minecraft.class_1297
import net.minecraft.class_1309
import net.minecraft.class_1408
import net.minecraft.class_1937
import net.minecraft.class_243

class PokemonEntity(
    world: class_1937,
    pos: class_243,
    val pokemon: Pokemon = Pokemon(),
    val navigation: class_1408? = class_1408(),
    private val owner: class_1297? = null,
    val isBattling: Boolean = false
) : class_1309(world, pos) {
    fun method_35057() = owner
}
