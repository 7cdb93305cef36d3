// Stand-in for Minecraft's status effect under Forge's name: the same class as class_1291.
package net.minecraft.world.effect

typealias MobEffect = net.minecraft.class_1291
