/*
 * Converts an article entry between reader and writer. Reading accepts the id, teaser and creator
 * fields in whatever order they arrive, while writing emits them in a fixed order. Nested teaser
 * and creator values go through TitleAdapter3 and ActivityFragmentAdapter, each wrapped by an
 * n4.b_2 helper.
 */
package app.feed12

object ArticleSummaryAdapter : n4.a_2<Activity2.Article> {
  private val FIELD_NAMES: List<String> = listOf("id", "teaser", "creator")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.Article {
    var id: String? = null
    var teaser: Activity2.Teaser? = null
    var creator: Activity2.Creator? = null
    while (true) {
      // a1 gives the position of the next field name in FIELD_NAMES, and any result outside 0 to 2
      // ends the loop.
      when (reader.a1(FIELD_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> teaser =
            n4.b_2.d(TitleAdapter3, false, 1, null).a(reader, customScalarAdapters)
        2 -> creator =
            n4.b_2.c(ActivityFragmentAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // After the loop, each required field that is still unset is passed by name to n4.f_2.a before
    // the object is built.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }

    if (teaser == null) {
      n4.f_2.a(reader, "teaser")
    }

    if (creator == null) {
      n4.f_2.a(reader, "creator")
    }

    return Activity2.Article(
      id = id,
      teaser = teaser,
      creator = creator
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Activity2.Article,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Activity2.Article,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("teaser")
    n4.b_2.d(TitleAdapter3, false, 1, null).b(writer, customScalarAdapters, value.teaser)
    writer.p0("creator")
    n4.b_2.c(ActivityFragmentAdapter, true).b(writer, customScalarAdapters,
        value.creator)
  }
}
