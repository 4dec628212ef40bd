// Stand-in for Minecraft's text, untranslated.
package net.minecraft.network.chat;

public record Component(String key, Object... args) {
  public static Component translatable(String key, Object... args) { return new Component(key, args); }

  /**
   * Gives the key and arguments untranslated, unlike Minecraft.
   */
  public String getString() {
    String text = key;
    for (Object arg : args) {
      text += " " + arg;
    }
    return text;
  }
}
