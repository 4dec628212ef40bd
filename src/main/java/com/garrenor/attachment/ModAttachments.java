/*
 * Registers two saved data attachment types in the garrenor namespace: a list of completed
 * condition ids and the id of the first condition completed. Both are written with string codecs
 * so they persist with whatever holds them, and register must receive the mod event bus before
 * either supplier is read.
 */
package com.garrenor.attachment;

import com.mojang.serialization.Codec;

import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, "garrenor");

    /**
     * The default is a shared immutable empty list, so code that adds entries must copy it first,
     * as ModCommands does.
     */
    public static final Supplier<AttachmentType<List<String>>> COMPLETED_CONDITIONS =
            ATTACHMENT_TYPES.register("completed_conditions",
                    () -> AttachmentType.<List<String>>builder(Collections::emptyList)
                            .serialize(Codec.STRING.listOf())
                            .build());

    /**
     * An empty string means no condition has been recorded yet, and ModCommands checks isEmpty to
     * decide whether to fill it.
     */
    public static final Supplier<AttachmentType<String>> FIRST_CONDITION =
            ATTACHMENT_TYPES.register("first_condition",
                    () -> AttachmentType.builder(() -> "")
                            .serialize(Codec.STRING)
                            .build());

    public static void register(IEventBus modEventBus) {
        ATTACHMENT_TYPES.register(modEventBus);
    }
}
