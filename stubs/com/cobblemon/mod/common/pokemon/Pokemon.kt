// Stand-in for Cobblemon's Pokémon data.
package com.cobblemon.mod.common.pokemon

class Pokemon(private val legendary: Boolean = false, private val playerOwned: Boolean = false) {
    fun isLegendary() = legendary
    fun isPlayerOwned() = playerOwned
}
