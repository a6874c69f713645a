/*
 * Reads FeedQueryData.Data1 in two passes over the same object. The first pass reads only
 * "__typename", and then, after reader.m(), FeedItemAdapter32 reads the whole object. Writing
 * mirrors this, emitting __typename before the fragment's fields.
 */
package app.feed12

public object FeedItemWrapperAdapter3 : n4.a_2<FeedQueryData.Data1> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Data1 {
    var _typename: String? = null
    do {
      val __typename = reader.a1(RESPONSE_NAMES)
      when (__typename) {
        0 -> _typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    } while (true)
    // rewind so the fragment adapter reads the same object
    reader.m()
    val feedItemPopularPremiumChildFragment = FeedItemAdapter32.resolve(reader, customScalarAdapters)
    // A missing __typename goes through n4.f_2.a, which runs only after the fragment has already
    // been resolved above.
    return FeedQueryData.Data1(
      __typename = _typename ?: n4.f_2.a(reader, "__typename"),
      feedItemPopularPremiumChildFragment = feedItemPopularPremiumChildFragment
    )
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Data1) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    FeedItemAdapter32.toJson(writer, customScalarAdapters, value.feedItemPopularPremiumChildFragment)
  }
}
