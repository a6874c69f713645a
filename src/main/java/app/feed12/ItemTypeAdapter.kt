/*
 * Picks between two ArticleStatsFragment.Creator shapes by typename. Reading gets the typename
 * from r4.g_2.a and hands the reader on with it. Writing dispatches on the runtime class of the
 * value.
 */
package app.feed12

import app.feed12.ArticleStatsFragment.OtherCreator
import app.feed12.ArticleStatsFragment.PageCreator

import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import r4.h_2

object ItemTypeAdapter : a_2<ArticleStatsFragment.Creator> {
  override fun a(reader: r4.f_2, customScalarAdapters: a0_2): ArticleStatsFragment.Creator {
	val typename = r4.g_2.a(reader)
    // Only the exact string "Page" selects NodeAdapter3; every other typename, including unknown
    // ones, goes to PageNodeAdapter2.
    return when(typename) {
       "Page" -> NodeAdapter3.read(reader, customScalarAdapters, typename)
       else -> PageNodeAdapter2.readNode(reader, customScalarAdapters, typename)
    }
  }

  override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleStatsFragment.Creator) {
    writeItemType(writer, customScalarAdapters, value)
  }

  fun writeItemType(writer: h_2, customScalarAdapters: a0_2, value: ArticleStatsFragment.Creator) {
    // This when is a statement with no else branch, so a value that is neither a PageCreator nor
    // an OtherCreator writes nothing.
    when(value) {
        is PageCreator -> NodeAdapter3.write(writer, customScalarAdapters, value)
        is OtherCreator -> PageNodeAdapter2.writeNode(writer, customScalarAdapters, value)
    }
  }
}
