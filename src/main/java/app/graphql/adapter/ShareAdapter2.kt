/*
 * Reads and writes the Click object of the share articles query, which holds one optional integer
 * under "share".
 */
package app.graphql.adapter

import app.graphql3.ShareArticlesQuery

internal object ShareAdapter2 : n4.a_2<ShareArticlesQuery.Click> {
  private val RESPONSE_NAMES: List<String> = listOf("share")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ShareArticlesQuery.Click {
    var share: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        // Any other result ends the loop. A missing key leaves share null, and Click is still
        // built.
        0 -> share = n4.b_2.k.a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ShareArticlesQuery.Click(
      share = share
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ShareArticlesQuery.Click,
  ) {
    writer.p0("share")
    // The same n4.b_2.k adapter that reads the integer also writes it.
    n4.b_2.k.b(writer, customScalarAdapters, value.share)
  }
}
