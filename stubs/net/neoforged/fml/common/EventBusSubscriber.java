// Stand-in for FML's mark of a class of game bus listeners.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
  String modid();
}
