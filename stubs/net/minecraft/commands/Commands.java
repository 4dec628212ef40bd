// Stand-in for Minecraft's command node makers.
package net.minecraft.commands;

import com.mojang.brigadier.CommandDispatcher.Node;
import com.mojang.brigadier.arguments.StringArgumentType;

public class Commands {
  public static Node<CommandSourceStack> literal(String name) { return new Node<>(name, false); }
  /**
   * The type is ignored here, so any word without spaces fills the argument.
   */
  public static Node<CommandSourceStack> argument(String name, StringArgumentType type) { return new Node<>(name, true); }
}
