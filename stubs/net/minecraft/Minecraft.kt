// Stand-in for Minecraft 1.20.1 under Fabric's intermediary names: a world, its entities, status effects and registries.
package net.minecraft

import kotlin.math.sqrt

enum class class_4081 { field_18271, field_18272, field_18273 }

enum class class_1313 { field_6308 }

open class class_1291(category: class_4081, color: Int) {
    open fun method_5552(duration: Int, amplifier: Int) = false
    open fun method_5572(entity: class_1309, amplifier: Int) {}
}

data class class_1293(val effect: class_1291, val duration: Int, val amplifier: Int)

object class_1294 {
    val field_5909 = class_1291(class_4081.field_18272, 0x5A6C81)
}

data class class_2960(val namespace: String, val path: String)

open class class_2378<T> {
    private val entries = mutableMapOf<class_2960, T>()
    operator fun get(id: class_2960) = entries[id]

    companion object {
        fun <V, T : V> method_10230(registry: class_2378<V>, id: class_2960, entry: T): T {
            registry.entries[id] = entry
            return entry
        }
    }
}

object class_7923 {
    val field_41174 = class_2378<class_1291>()
}

data class class_243(val field_1352: Double, val field_1351: Double, val field_1350: Double) {
    fun method_1020(other: class_243) = class_243(field_1352 - other.field_1352, field_1351 - other.field_1351, field_1350 - other.field_1350)
    fun method_1021(scale: Double) = class_243(field_1352 * scale, field_1351 * scale, field_1350 * scale)
    fun method_1029() = sqrt(field_1352 * field_1352 + field_1351 * field_1351 + field_1350 * field_1350)
        .let { if (it < 1.0E-4) class_243(0.0, 0.0, 0.0) else method_1021(1 / it) }
}

class class_238(private val from: class_243, private val to: class_243) {
    /**
     * Both ends count as inside here, unlike Minecraft's box, which excludes the upper bounds.
     */
    fun contains(p: class_243) = p.field_1352 in from.field_1352..to.field_1352 &&
        p.field_1351 in from.field_1351..to.field_1351 && p.field_1350 in from.field_1350..to.field_1350
}

class class_1299<T : class_1297>(val type: Class<T>) {
    companion object {
        val field_6052 = class_1299(class_1542::class.java)
    }
}

open class class_1937 {
    val entities = mutableListOf<class_1297>()
}

class class_3218 : class_1937() {
    fun <T : class_1297> method_18023(type: class_1299<T>, box: class_238, predicate: (T) -> Boolean) =
        entities.filterIsInstance(type.type).filter { box.contains(it.method_19538()) && predicate(it) }
}

/** Joins the world it is made in. */
open class class_1297(private val world: class_1937, private var pos: class_243, private val onGround: Boolean = true) {
    init {
        world.entities += this
    }

    fun method_37908() = world
    fun method_19538() = pos
    fun method_5805() = this in world.entities
    fun method_24828() = onGround
    fun method_5784(type: class_1313, movement: class_243) {
        pos = pos.method_1020(movement.method_1021(-1.0))
    }
}

open class class_1309(world: class_1937, pos: class_243, onGround: Boolean = true) : class_1297(world, pos, onGround) {
    private val effects = mutableMapOf<class_1291, class_1293>()
    fun method_6088(): Map<class_1291, class_1293> = effects
    /**
     * Always replaces and returns true, whereas Minecraft can refuse an effect or combine it with
     * an existing one.
     */
    fun method_6092(effect: class_1293): Boolean {
        effects[effect.effect] = effect
        return true
    }

    /**
     * Durations never count down or expire here, unlike Minecraft's living-entity tick.
     */
    fun tick() = effects.values.toList().forEach {
        if (it.effect.method_5552(it.duration, it.amplifier)) it.effect.method_5572(this, it.amplifier)
    }
}

class class_1657(world: class_1937, pos: class_243, onGround: Boolean = true) : class_1309(world, pos, onGround) {
    val inventory = mutableListOf<String>()
}

class class_1542(world: class_1937, pos: class_243, val stack: String, private val pickupDelay: Int = 0) : class_1297(world, pos) {
    fun method_6977() = pickupDelay > 0
    /**
     * Ignores the pickup delay, which Minecraft checks before giving the item.
     */
    fun method_5694(player: class_1657) {
        player.inventory += stack
        method_37908().entities -= this
    }
}

class class_1408 {
    var target: class_1297? = null
    var speed = 0.0
    /**
     * Always succeeds, whereas Minecraft returns false when no path is found.
     */
    fun method_6335(target: class_1297, speed: Double): Boolean {
        this.target = target
        this.speed = speed
        return true
    }
}
