// Stand-in for Brigadier's fixed failure.
package com.mojang.brigadier.exceptions;

import net.minecraft.network.chat.Component;

public record SimpleCommandExceptionType(Component message) {
  public CommandSyntaxException create() { return new CommandSyntaxException(message.getString()); }
}
