// Stand-in for Minecraft's command source.
package net.minecraft.commands;

import java.util.function.*;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;

public record CommandSourceStack(ServerLevel getLevel, int permission, Consumer<String> output) {
  public boolean hasPermission(int level) { return permission >= level; }
  /**
   * Here broadcast is ignored, while Minecraft may also tell other operators.
   */
  public void sendSuccess(Supplier<Component> message, boolean broadcast) { sendFailure(message.get()); }
  public void sendFailure(Component message) { output.accept(message.getString()); }
}
