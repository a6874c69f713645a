/*
 * Shares one b0_2 built from the name "Boolean" and "kotlin.Boolean".
 */
package app.schema

import app.coroutine.context.b0_2

public abstract class BooleanType {
  public companion object {
    public val type: b0_2 = b0_2("Boolean", "kotlin.Boolean")
  }
}
