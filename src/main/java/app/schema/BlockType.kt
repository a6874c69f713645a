/*
 * Builds one o0_2 from the name "Block" and shares it through the companion.
 */
package app.schema

import app.coroutine.context.o0_2

public abstract class BlockType {
  public companion object {
    public val type: o0_2 = o0_2.a_2("Block").a()
  }
}
