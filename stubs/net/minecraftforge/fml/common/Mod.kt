// Stand-in for Forge's @Mod, which names the class Forge constructs to load a mod.
package net.minecraftforge.fml.common

annotation class Mod(val value: String)
