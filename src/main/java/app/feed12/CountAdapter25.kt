/*
 * Converts ArticleStatsFragment.Diamond_transfers between the reader and writer types. a reads the
 * single count field, and b hands off to write, which emits that field under the same name.
 */
package app.feed12

public object CountAdapter25 : n4.a_2<ArticleStatsFragment.Diamond_transfers> {
  private val RESPONSE_NAMES: List<String> = listOf("count")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleStatsFragment.Diamond_transfers {
    var count: Int? = null
    while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> count = n4.b_2.b.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A count absent from the object is passed by name to n4.f_2.a before the result is built.
    if (count == null) {
      n4.f_2.a(reader, "count")
    }
    return ArticleStatsFragment.Diamond_transfers(count = count)
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleStatsFragment.Diamond_transfers,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleStatsFragment.Diamond_transfers,
  ) {
    writer.p0("count")
    n4.b_2.b.b(writer, customScalarAdapters, value.count)
  }
}
