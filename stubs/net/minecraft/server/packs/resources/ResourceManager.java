// Stand-in for Minecraft's resources: a pack folder.
package net.minecraft.server.packs.resources;

import java.nio.file.Path;

public record ResourceManager(Path root) {}
