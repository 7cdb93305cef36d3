// Stand-in for Fabric Loader: answers from the mod ids that the host has loaded.
package net.fabricmc.loader.api

class FabricLoader {
    val loadedMods = mutableSetOf<String>()
    fun isModLoaded(id: String) = id in loadedMods

    companion object {
        private val loader = FabricLoader()
        fun getInstance() = loader
    }
}
