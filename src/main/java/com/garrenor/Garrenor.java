/*
 * Sets up the mod: its constructor registers the attachment types on the given mod bus and adds
 * the command registration listener to the game bus.
 */
package com.garrenor;

import com.garrenor.attachment.ModAttachments;
import com.garrenor.command.ModCommands;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.NeoForge;

@Mod("garrenor")
public class Garrenor {
    public Garrenor(IEventBus modEventBus) {
        ModAttachments.register(modEventBus);
        NeoForge.EVENT_BUS.addListener(ModCommands::onRegisterCommands);
    }
}
