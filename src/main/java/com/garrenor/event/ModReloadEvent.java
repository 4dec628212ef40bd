/*
 * Adds a new ConfigReloadListener whenever the game gathers its reload listeners, so the datapack
 * config is read again on each data reload.
 */
package com.garrenor.event;

import com.garrenor.config.ConfigReloadListener;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.AddReloadListenerEvent;

@EventBusSubscriber(modid = "garrenor")
public class ModReloadEvent {
    @SubscribeEvent
    public static void onAddReloadListeners(AddReloadListenerEvent event) {
        event.addListener(new ConfigReloadListener());
    }
}
