/*
 * Loads ModConfig from datapack JSON each time resources reload and swaps the result into
 * ModConfig.INSTANCE. Only the entry with id garrenor:garrenor is read, and a missing file, a JSON
 * null or a parse error all leave the current configuration in place.
 */
package com.garrenor.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.server.packs.resources.SimpleJsonResourceReloadListener;
import net.minecraft.util.profiling.ProfilerFiller;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Reads datapack JSON under the garrenor folder on each resource reload. Only the file
 * with id garrenor:garrenor is used.
 */
public class ConfigReloadListener extends SimpleJsonResourceReloadListener {
    private static final Logger LOGGER = LogManager.getLogger();
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    // The listener strips the ".json" extension from resource ids
    private static final ResourceLocation CONFIG_ID = ResourceLocation.fromNamespaceAndPath("garrenor", "garrenor");

    public ConfigReloadListener() {
        // The same Gson instance both reads the datapack files and maps the JSON onto ModConfig.
        super(GSON, "garrenor");
    }

    @Override
    protected void apply(Map<ResourceLocation, JsonElement> jsonMap, ResourceManager resourceManager, ProfilerFiller profiler) {
        JsonElement jsonElement = jsonMap.get(CONFIG_ID);
        if (jsonElement == null) {
            LOGGER.error("Config file garrenor.json not found in datapack, using current values.");
            return;
        }

        try {
            // The element is turned back into text and parsed again. A file holding just null
            // becomes "null", which Gson maps to null and which the else branch below handles.
            ModConfig loaded = GSON.fromJson(jsonElement.toString(), ModConfig.class);
            if (loaded != null) {
                ModConfig.INSTANCE = loaded;
                LOGGER.info("Successfully reloaded configuration from datapack.");
            } else {
                LOGGER.error("Failed to parse config file, using previous values.");
            }
        } catch (JsonParseException e) {
            LOGGER.error("Failed to parse config JSON: {}", e.getMessage());
        }
    }
}
