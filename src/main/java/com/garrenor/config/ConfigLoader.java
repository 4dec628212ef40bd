package com.garrenor.config;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Objects;

public class ConfigLoader {
    private static final Path CONFIG_FILE = Path.of("config", "garrenor.json");

    // A missing, bad or null file throws, and the loaded config stays.
    public static void load() throws IOException {
        ModConfig loaded = new Gson().fromJson(Files.readString(CONFIG_FILE), ModConfig.class);
        ModConfig.INSTANCE = Objects.requireNonNull(loaded, CONFIG_FILE + " holds no config");
    }
}
