/*
 * Adds the operator-only furtherdifficulty command, whose subcommands reload the config and edit
 * stage progress. Progress is stored in the overworld's attachments whatever level the sender is
 * in, so it is shared across the whole server. A stage id is accepted only if it names a stage in
 * the current ModConfig.INSTANCE.
 */
package com.garrenor.command;

import com.garrenor.attachment.ModAttachments;
import com.garrenor.config.ConfigLoader;
import com.garrenor.config.ModConfig;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

public class ModCommands {

    private static final SimpleCommandExceptionType STAGE_NOT_FOUND =
            new SimpleCommandExceptionType(Component.translatable("commands.furtherdifficulty.stage.not_found"));
    private static final SimpleCommandExceptionType ALREADY_COMPLETED =
            new SimpleCommandExceptionType(Component.translatable("commands.furtherdifficulty.stage.already_completed"));

    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission level 2 check sits on the root literal, so it covers reload, progress set
        // and progress reset alike.
        dispatcher.register(
                Commands.literal("furtherdifficulty")
                        .requires(s -> s.hasPermission(2))
                        .then(Commands.literal("reload").executes(ModCommands::handleReload))
                        .then(Commands.literal("progress")
                                .then(Commands.literal("set")
                                        .then(Commands.argument("stageId", StringArgumentType.word())
                                        .executes(ModCommands::handleProgressSet)))
                                .then(Commands.literal("reset").executes(ModCommands::handleProgressReset))));
    }

    private static int handleReload(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();

        try {
            ConfigLoader.load();
            source.sendSuccess(() -> Component.translatable("commands.furtherdifficulty.reload.success"), true);
            return 1;
        } catch (Exception e) {
            // The exception message goes into the failure text, and returning 0 tells Brigadier
            // the command did not succeed.
            source.sendFailure(Component.translatable("commands.furtherdifficulty.reload.fail", e.getMessage()));
            return 0;
        }
    }

    /**
     * Refuses ids not in the config and ids already completed before it writes anything, so a
     * refused call leaves both attachments as they were.
     */
    private static int handleProgressSet(CommandContext<CommandSourceStack> context) throws CommandSyntaxException {
        String stageId = StringArgumentType.getString(context, "stageId");
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.getLevel();

        ServerLevel overworld = level.getServer().overworld();
        // The stored value may be the immutable default empty list, so it is copied before add is
        // called.
        List<String> completed = new ArrayList<>(overworld.getData(ModAttachments.COMPLETED_CONDITIONS));
        String first = overworld.getData(ModAttachments.FIRST_CONDITION);

        // Ids are matched with equals, which is case-sensitive, so "Boss" does not match a stage
        // whose id is "boss".
        boolean exists = ModConfig.INSTANCE.stages.stream().anyMatch(s -> s.id.equals(stageId));
        if (!exists) {
            throw STAGE_NOT_FOUND.create();
        }

        if (completed.contains(stageId)) {
            throw ALREADY_COMPLETED.create();
        }

        completed.add(stageId);
        // Only the first completion sets this; for example, setting "a" and then "b" gives
        // completed ["a","b"] with first still "a".
        if (first.isEmpty()) {
            first = stageId;
        }
        // Both values are stored anew rather than changed in place, which replaces the overworld's
        // attachment data.
        overworld.setData(ModAttachments.COMPLETED_CONDITIONS, completed);
        overworld.setData(ModAttachments.FIRST_CONDITION, first);

        source.sendSuccess(() -> Component.translatable("commands.furtherdifficulty.progress.set", stageId), true);
        return 1;
    }

    private static int handleProgressReset(CommandContext<CommandSourceStack> context) {
        CommandSourceStack source = context.getSource();
        ServerLevel level = source.getLevel();

        ServerLevel overworld = level.getServer().overworld();
        // An immutable empty list is fine here because progress set copies the list before it adds
        // to it.
        overworld.setData(ModAttachments.COMPLETED_CONDITIONS, List.of());
        overworld.setData(ModAttachments.FIRST_CONDITION, "");

        source.sendSuccess(() -> Component.translatable("commands.furtherdifficulty.progress.reset"), true);
        return 1;
    }
}
