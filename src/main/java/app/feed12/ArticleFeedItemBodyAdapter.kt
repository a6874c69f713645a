/*
 * b hands writer.p0 the "article" key, then passes the value through n4.b_2.c(TypedNodeAdapter4,
 * true); a reads it the same way in a reader.a1 loop that stops on any result other than 0.
 */
package app.feed12

object ArticleFeedItemBodyAdapter : n4.a_2<NorroVexFragment2.OnNorroVexArticle> {
	private val RESPONSE_NAMES = listOf("article")

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: NorroVexFragment2.OnNorroVexArticle) {
		writer.p0("article")
		n4.b_2.c(TypedNodeAdapter4, true).b(writer, customScalarAdapters, value.article)
	}

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): NorroVexFragment2.OnNorroVexArticle {
		var article: NorroVexFragment2.Article? = null
		loop@ while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> article = n4.b_2.c(TypedNodeAdapter4, true).a(reader, customScalarAdapters)
				else -> break@loop
			}
		}

		// If no article was stored, the result of n4.f_2.a(reader, "article") is used instead.
		return NorroVexFragment2.OnNorroVexArticle(
			article = article ?: n4.f_2.a(reader, "article")
		)
	}
}
