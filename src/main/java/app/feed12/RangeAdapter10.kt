/*
 * Reads and writes a categories object whose only field, "range", is required. The range value
 * passes through DataListAdapter10 wrapped by n4.b_2.d in both directions. b writes by delegating
 * to writeRange.
 */
package app.feed12

public object RangeAdapter10 : n4.a_2<ArticleSearchPostViewFragment.Categories> {
  private val RESPONSE_NAMES: List<String> = listOf("range")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticleSearchPostViewFragment.Categories {
    var range: ArticleSearchPostViewFragment.Range? = null

    while (true) {
      // Index 0 means the next name is "range"; any other result ends the object.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> range = n4.b_2.d(DataListAdapter10).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent "range" is reported to n4.f_2.a by name.
    if (range == null) n4.f_2.a(reader, "range")
    return ArticleSearchPostViewFragment.Categories(
      range = range
    )
  }

  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleSearchPostViewFragment.Categories,
  ) {
    writeRange(writer, customScalarAdapters, value)
  }

  public fun writeRange(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: ArticleSearchPostViewFragment.Categories,
  ) {
    writer.p0("range")
    n4.b_2.d(DataListAdapter10).b(writer, customScalarAdapters, value.range)
  }
}
