// Stand-in for Forge's lifecycle events, which the host posts on the mod event bus.
package net.minecraftforge.fml.event.lifecycle

class FMLCommonSetupEvent

class FMLClientSetupEvent

class FMLDedicatedServerSetupEvent
