/*
 * Picks the adapter for ArticlePreviewFragment.Origin. Reading routes by the name from r4.g_2.a,
 * and writing routes by the value's Kotlin subtype.
 */
package app.feed12

object NorroVexUnionAdapter2 : n4.a_2<ArticlePreviewFragment.Origin> {
  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      ArticlePreviewFragment.Origin {
    val typename = r4.g_2.a(reader)
    // Only "NorroVexArticle" goes to TypedNodeAdapter5. Any other value, including an unknown
    // one, falls to NorroVexArticleAdapter2.
    return when (typename) {
      "NorroVexArticle" -> TypedNodeAdapter5.readTypedNode(reader, customScalarAdapters, typename)
      else -> NorroVexArticleAdapter2.read(reader, customScalarAdapters, typename)
    }
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticlePreviewFragment.Origin,
  ) {
    // This pairing must match the read side: TypedNodeAdapter5 for NorroVexArticleOrigin and
    // NorroVexArticleAdapter2 for OtherOrigin.
    when (value) {
      is ArticlePreviewFragment.NorroVexArticleOrigin ->
        TypedNodeAdapter5.writeTypedNode(writer, customScalarAdapters, value)
      is ArticlePreviewFragment.OtherOrigin -> NorroVexArticleAdapter2.write(writer,
          customScalarAdapters, value)
    }
  }
}
