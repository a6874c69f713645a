/*
 * Converts ArticleQuery.Origin, made of "__typename" and a fragment that NorroVexAdapter7 parses
 * from the same object. Reading gathers the typename first, then calls reader.m() and passes the
 * reader to NorroVexAdapter7.a. Writing emits "__typename" and then NorroVexAdapter7.toJson, so
 * the fragment's fields follow the typename in one object.
 */
package app.graphql.adapter

import app.feed12.NorroVexAdapter7
import app.graphql3.ArticleQuery

object TypenameFragmentAdapter3 : n4.a_2<ArticleQuery.Origin> {
  private val RESPONSE_NAMES = listOf("__typename")
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleQuery.Origin {
    var typename: String? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> typename =
          n4.b_2.a.a(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // Reset the reader so the fragment reads the same object.
    reader.m()
    // This must run after reader.m(). Calling it before would give NorroVexAdapter7 the reader in
    // the state the typename loop left it.
    val norroVexFragment = NorroVexAdapter7.a(reader, customScalarAdapters)
    return ArticleQuery.Origin(
        __typename = typename ?: n4.f_2.a(reader, "__typename"),
        norroVexFragment = norroVexFragment
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleQuery.Origin
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleQuery.Origin
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // No field name comes before the fragment, so its fields sit at the same level as
    // "__typename".
    NorroVexAdapter7.toJson(writer, customScalarAdapters, value.norroVexFragment)
  }
}
