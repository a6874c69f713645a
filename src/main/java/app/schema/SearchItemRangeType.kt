/*
 * Shares a u0_2 for "SearchItemRange" and exposes the companion as INSTANCE.
 */
package app.schema

import app.coroutine.context.u0_2

public abstract class SearchItemRangeType {
  public companion object {
    @JvmField val INSTANCE = this
    public val type: u0_2 = u0_2.a_2("SearchItemRange").a()
  }
}
