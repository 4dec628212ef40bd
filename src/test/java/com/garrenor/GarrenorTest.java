package com.garrenor;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.garrenor.attachment.ModAttachments;
import com.garrenor.config.ModConfig;
import java.nio.file.*;
import java.util.*;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import org.junit.jupiter.api.*;

// Tests run in target/, where the mod's data pack is classes/.
class GarrenorTest {
  static MinecraftServer server;

  @BeforeEach
  void start() throws Exception {
    server = new MinecraftServer(Path.of("classes"));
  }

  // Result and reply, the level's completed and first stages, the stages in force
  static String run(ServerLevel level, int permission, String command) {
    List<String> out = new ArrayList<>();
    int result = server.execute("furtherdifficulty " + command, new CommandSourceStack(level, permission, out::add));
    // The completed list and the first stage join with no space, so [one] and one print as
    // [one]one.
    out.add(level.getData(ModAttachments.COMPLETED_CONDITIONS) + level.getData(ModAttachments.FIRST_CONDITION));
    ModConfig.INSTANCE.stages.forEach(stage -> out.add(stage.id));
    // The stub text keeps translation keys, so their shared prefix is cut from the replies.
    return result + " " + String.join(" ", out).replace("commands.furtherdifficulty.", "");
  }

  static String run(String command) {
    return run(server.overworld(), 4, command);
  }

  @Test
  void progressSetCompletesConfiguredStagesAndKeepsTheFirst() {
    assertEquals("1 progress.set one [one]one one two", run("progress set one"));
    assertEquals("0 stage.already_completed [one]one one two", run("progress set one"));
    assertEquals("0 stage.not_found [one]one one two", run("progress set nine"));
    // Permission 2 is enough to set a stage, and this fresh level's own data stays []; the next
    // check expects two on the overworld, with the first stage still one.
    assertEquals("1 progress.set two [] one two", run(new ServerLevel(server), 2, "progress set two"));
    assertEquals("0 stage.already_completed [one, two]one one two", run("progress set two"));
  }

  @Test
  void progressResetClearsAllForOperatorsOnly() {
    run("progress set one");
    // Permission 1 fails the reset node's requirement, and the stub dispatcher reports that as an
    // unknown command.
    assertEquals("0 Unknown or incomplete command [one]one one two", run(server.overworld(), 1, "progress reset"));
    assertEquals("1 progress.reset [] one two", run("progress reset"));
  }

  @Test
  void dataPackReloadLoadsStagesAndKeepsThemWhenTheFileIsMissingOrBad() throws Exception {
    Path file = Files.createDirectories(Path.of("pack/data/garrenor/garrenor")).resolve("garrenor.json");
    Files.deleteIfExists(file);
    // packServer shares ModConfig with server, and its first reload runs with no file, so the
    // stages must stay one and two.
    MinecraftServer packServer = new MinecraftServer(Path.of("pack"));
    assertEquals("1 progress.reset [] one two", run("progress reset"));
    for (String json : List.of("{'stages': [{'id': 'alpha'}]}", "{'stages': 5}", "null")) {
      Files.writeString(file, json);
      packServer.reload();
      // Gson reads the single quotes leniently, and the number and null cases must keep alpha;
      // json labels any failure.
      assertEquals("1 progress.reset [] alpha", run("progress reset"), json);
    }
  }

  @Test
  void reloadCommandReadsTheConfigFileAndKeepsTheStagesWhenItIsMissingOrNull() throws Exception {
    Path config = Files.createDirectories(Path.of("config")).resolve("garrenor.json");
    Files.deleteIfExists(config);
    // The missing file is expected to report its path and the null file the requireNonNull
    // message, and both keep one and two.
    assertEquals("0 reload.fail config/garrenor.json [] one two", run("reload"));
    Files.writeString(config, "null");
    assertEquals("0 reload.fail config/garrenor.json holds no config [] one two", run("reload"));
    Files.writeString(config, "{'stages': [{'id': 'gamma'}]}");
    assertEquals("1 reload.success [] gamma", run("reload"));
  }
}
