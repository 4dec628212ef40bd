/*
 * Holds the current config in a static instance whose stage list starts empty.
 */
package com.garrenor.config;

import java.util.List;

public class ModConfig {
    public static ModConfig INSTANCE = new ModConfig();

    public List<Stage> stages = List.of();

    public static class Stage {
        public String id;
    }
}
