/*
 * Converts between a response object and SponsorItem.Article, pairing __typename with a monetized
 * article fragment. b only forwards to write.
 */
package app.feed12


import app.feed.SponsorItem
/**
 * Same shape as FeedItemWrapperAdapter2, but for SponsorItem.Article. Only __typename is
 * read here, and ProjectAdapter resolves the fragment from the rest.
 */
object ObjectWrapperAdapter : n4.a_2<SponsorItem.Article> {
  private val RESPONSE_FIELDS = listOf("__typename")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorItem.Article {
    var __typename: String? = null
    while(true) {
      when (reader.a1(RESPONSE_FIELDS)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // reader.m() comes between the __typename loop and ProjectAdapter.resolve, which reads the
    // fragment from the same reader.
    reader.m()
    val articleMonetizedFragment = ProjectAdapter.resolve(reader, customScalarAdapters)
    // If the loop never stored __typename, n4.f_2.a supplies the value instead.
    return SponsorItem.Article(__typename ?: n4.f_2.a(reader, "__typename"), articleMonetizedFragment)
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SponsorItem.Article,
  ) {
    write(writer, customScalarAdapters, value)
  }

  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SponsorItem.Article,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    ProjectAdapter.writeValue(writer, customScalarAdapters, value.articleMonetizedFragment)
  }
}
