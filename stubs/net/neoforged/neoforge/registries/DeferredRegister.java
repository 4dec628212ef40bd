// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
  private Map<String, T> entries;
  public static <T> DeferredRegister<T> create(String registry, String namespace) { return new DeferredRegister<>(); }

  public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
    // Each value is made on first get here, whereas NeoForge builds it during registration.
    return () -> (I) entries.computeIfAbsent(name, key -> factory.get());
  }

  public void register(IEventBus modEventBus) { entries = new HashMap<>(); }
}
