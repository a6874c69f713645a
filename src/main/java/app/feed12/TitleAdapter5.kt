package app.feed12

object TitleAdapter5 : n4.a_2<ArticleInvestFragment.Teaser> {
    private val RESPONSE_NAMES = listOf("title")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleInvestFragment.Teaser {
        var title: String? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> title = n4.b_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // title starts as null and has no fallback, so an absent title gives a ArticleInvestFragment.Teaser with a null
        // title.
        return ArticleInvestFragment.Teaser(
            title = title
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleInvestFragment.Teaser) {
        writer.p0("title")
        n4.b_2.i.b(writer, customScalarAdapters, value.title)
    }
}
