// Stand-in for Minecraft's level; data in memory.
package net.minecraft.server.level;

import java.util.*;
import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.attachment.AttachmentType;

public record ServerLevel(MinecraftServer getServer, Map<AttachmentType<?>, Object> data) {
  public ServerLevel(MinecraftServer server) { this(server, new HashMap<>()); }
  /**
   * This stub does not store a missing value's default, while NeoForge stores it on first read.
   */
  public <T> T getData(Supplier<AttachmentType<T>> type) { return (T) data.getOrDefault(type.get(), type.get().defaultValue().get()); }
  public <T> void setData(Supplier<AttachmentType<T>> type, T value) { data.put(type.get(), value); }
}
