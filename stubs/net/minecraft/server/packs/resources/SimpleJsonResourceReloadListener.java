// Stand-in for Minecraft's data pack JSON reader.
package net.minecraft.server.packs.resources;

import com.google.gson.*;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.profiling.ProfilerFiller;

public abstract class SimpleJsonResourceReloadListener {
  private final Gson gson;
  private final String directory;
  protected SimpleJsonResourceReloadListener(Gson gson, String directory) { this.gson = gson; this.directory = directory; }
  protected abstract void apply(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler);

  public void reload(ResourceManager resourceManager) throws IOException {
    Map<ResourceLocation, JsonElement> jsonMap = new HashMap<>();
    Path root = resourceManager.root();
    var matcher = root.getFileSystem().getPathMatcher("glob:data/*/" + directory + "/*.json");
    try (var files = Files.walk(root, 4)) {
      for (Path file : (Iterable<Path>) files.map(root::relativize).filter(matcher::matches)::iterator) {
        String name = file.getFileName().toString().replace(".json", "");
        // Unparsable JSON throws out of reload here, whereas Minecraft logs and skips the file,
        // and this stub also skips files in subfolders.
        jsonMap.put(ResourceLocation.fromNamespaceAndPath(file.getName(1).toString(), name),
            gson.fromJson(Files.readString(root.resolve(file)), JsonElement.class));
      }
    }
    apply(jsonMap, resourceManager, new ProfilerFiller() {});
  }
}
