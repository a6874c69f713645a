/*
 * Reads and writes a review's __typename and location fields, plus a review location fragment that
 * uses the same reader and writer. Location goes through ContentFragmentAdapter, and the fragment
 * is handled entirely by ArticleAdapter18.
 */
package app.feed12

object LocationSummaryAdapter : n4.a_2<Activity2.Review> {
  private val FIELD_NAMES: List<String> = listOf("__typename", "location")

  public override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      Activity2.Review {
    var typename: String? = null
    var location: Activity2.Location1? = null
    while (true) {
      when (reader.a1(FIELD_NAMES)) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> location =
            n4.b_2.c(ContentFragmentAdapter, true).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.m() runs after the named-field loop and before the same reader is handed to
    // ArticleAdapter18.a. Moving either call changes what that adapter reads.
    reader.m()
    val reviewLocationFragment = ArticleAdapter18.a(reader, customScalarAdapters)
    if (typename == null) {
      n4.f_2.a(reader, "__typename")
    }

    if (location == null) {
      n4.f_2.a(reader, "location")
    }

    return Activity2.Review(
      __typename = typename,
      location = location,
      reviewLocationFragment = reviewLocationFragment
    )
  }

  // Interface entry point; delegates to [write].
  public override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Activity2.Review,
  ) {
    write(writer, customScalarAdapters, value)
  }

  public fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: Activity2.Review,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    writer.p0("location")
    n4.b_2.c(ContentFragmentAdapter, true).b(writer, customScalarAdapters,
        value.location)
    // The fragment is written right after location, with no p0 field name of its own before it.
    ArticleAdapter18.toJson(writer, customScalarAdapters, value.reviewLocationFragment)
  }
}
