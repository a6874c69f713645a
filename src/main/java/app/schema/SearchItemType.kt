/*
 * Keeps a shared value for "SearchItem" built as an o0_2, unlike the u0_2 used by the list types.
 */
package app.schema

import app.coroutine.context.o0_2

abstract class SearchItemType {
  companion object SearchItemTypeCompanion {
      @JvmField val Companion = this
      @JvmField val INSTANCE = this
      @JvmField val companion = this
    public val type: o0_2 = o0_2.a_2("SearchItem").a()
  }
}
