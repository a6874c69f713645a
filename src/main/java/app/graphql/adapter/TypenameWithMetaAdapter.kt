package app.graphql.adapter

import app.feed12.PostAdapter4
import app.graphql3.ArticlesPageSeriesQuery.Article

object TypenameWithMetaAdapter : n4.a_2 {
  private val responseNames = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Any?
  ) {
    writeValue(writer, customScalarAdapters, value as Article)
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): Article {
    // Only __typename is listed, so the loop ends at the first other field and PostAdapter4 then
    // reads the object again.
    var typename: kotlin.String? = null
    while (true) {
      val opValue = reader.a1(responseNames)
      when (opValue) {
        0 -> typename = n4.b_2.a.a(reader, customScalarAdapters) as kotlin.String?
        else -> break
      }
    }
    // the fragment fields are read from the same object
    reader.m()
    val fragment = PostAdapter4.a(reader, customScalarAdapters)
    return Article(
      typename = typename ?: n4.f_2.a(reader, "__typename"),
      fragment = fragment
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Article
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    // PostAdapter4 writes into the same object, right after __typename.
    PostAdapter4.writeValue(writer, customScalarAdapters, value.fragment)
  }
}
