package dev.privilor.cobblemonmikeeffects.utils

import kotlin.math.abs

object Utils {

    fun calculateBuffDurationRatio(friendship: Int): Double {
        // Limiti assoluti
        val minFriendship = 0
        val maxFriendship = 255

        // Gestisci valori estremi
        if (friendship <= minFriendship) return 0.1
        // Below 255 the formula peaks near 1.79, so only maximum friendship reaches 2.0.
        if (friendship >= maxFriendship) return 2.0

        // Calcola il valore normalizzato e lo porta da -1.0 a 1.0
        val normalizedFriendship = friendship.toDouble() / maxFriendship
        val scaledFriendship = (2 * normalizedFriendship - 1)

        // Calcola il rapporto in modo lineare rispetto alla distanza dal centro
        val ratio = 1 + (abs(scaledFriendship) * 0.4 / 0.5)

        // Calcola il rapporto invertito se necessario
        return if (scaledFriendship < 0) 1 / ratio else ratio
    }
}
