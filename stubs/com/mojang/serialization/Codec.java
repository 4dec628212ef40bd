// Stand-in for DataFixerUpper's Codec: a name only.
package com.mojang.serialization;

import java.util.List;

public interface Codec<A> {
  Codec<String> STRING = new Codec<>() {};
  default Codec<List<A>> listOf() { return new Codec<>() {}; }
}
