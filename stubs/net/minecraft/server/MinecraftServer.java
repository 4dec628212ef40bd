// Stand-in server: loads the mod, a data pack folder and the commands, then runs console lines.
package net.minecraft.server;

import com.garrenor.Garrenor;
import com.garrenor.event.ModReloadEvent;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.IOException;
import java.nio.file.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.*;

public class MinecraftServer {
  private final ServerLevel overworld = new ServerLevel(this);
  private final ResourceManager resources;
  private final CommandDispatcher<CommandSourceStack> commands;

  public MinecraftServer(Path dataPack) throws IOException {
    resources = new ResourceManager(dataPack);
    reload();
    commands = NeoForge.EVENT_BUS.post(new RegisterCommandsEvent()).getDispatcher();
  }

  // Arguments: a data pack folder, then console lines.
  public static void main(String[] args) throws Exception {
    MinecraftServer server = new MinecraftServer(Path.of(args[0]));
    for (int i = 1; i < args.length; i++) {
      if (args[i].equals("reload")) {
        server.reload();
      } else {
        server.execute(args[i], new CommandSourceStack(server.overworld, 4, System.out::println));
      }
    }
  }

  // FML's part, once a process: the mod is made with a mod bus, its subscriber joins the game bus.
  static {
    new Garrenor(BusBuilder.builder().build());
    NeoForge.EVENT_BUS.register(ModReloadEvent.class);
  }

  public ServerLevel overworld() { return overworld; }

  public void reload() throws IOException {
    for (var listener : NeoForge.EVENT_BUS.post(new AddReloadListenerEvent()).getListeners()) {
      listener.reload(resources);
    }
  }

  public int execute(String line, CommandSourceStack source) {
    try {
      return commands.execute(line, source);
    } catch (CommandSyntaxException e) {
      source.output().accept(e.getMessage());
      return 0;
    }
  }
}
