/*
 * Reads and writes ArticlesPageSeriesQuery.Data1, which pairs a "__typename" string with an
 * articlePreviewFragment handled by PostAdapter4. a reads __typename in its loop, calls
 * reader.m(), then lets PostAdapter4 read the fragment. writeValue writes __typename and then
 * hands the same writer to PostAdapter4.
 */
package app.graphql.adapter

import app.feed12.PostAdapter4
import app.graphql3.ArticlesPageSeriesQuery.Data1

object TypenameWithMetaAdapter : n4.a_2<Data1> {
  private val responseNames = listOf("__typename")

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Data1
  ) {
    writeValue(writer, customScalarAdapters, value as Data1)
  }

  override fun a(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2
  ): Data1 {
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
    // The fragment is read after the loop, so __typename is taken first and the fragment second.
    val fragment = PostAdapter4.a(reader, customScalarAdapters)
    return Data1(
      __typename = typename ?: n4.f_2.a(reader, "__typename"),
      articlePreviewFragment = fragment
    )
  }

  fun writeValue(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: Data1
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
    PostAdapter4.writeValue(writer, customScalarAdapters, value.articlePreviewFragment)
  }
}
