/*
 * Converts a billboard article to and from a typename plus an ArticleAdAdapter fragment. Reading
 * collects __typename first, calls reader.m(), and lets ArticleAdAdapter read the fragment. Only
 * after that does it check the typename for null. Writing puts the __typename key first, then lets
 * ArticleAdAdapter add the fragment's fields.
 */
package app.feed12

object TypenamedContentAdapter : n4.a_2<FeedQueryData.Billboard_article> {
	private val typenameKeys = listOf("__typename")

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.Billboard_article {
		var typename: String? = null
		while (true) {
			when (reader.a1(typenameKeys)) {
				0 -> typename = n4.b_2.a.a(reader, customScalarAdapters)
				else -> break
			}
		}
		// the fragment's fields are read from the same object
		reader.m()
		val billboardArticleFragment = ArticleAdAdapter.a(reader, customScalarAdapters)

		if (typename == null) {
			n4.f_2.a(reader, "__typename")
		}

		return FeedQueryData.Billboard_article(typename, billboardArticleFragment)
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.Billboard_article) {
		writer.p0("__typename")
		n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

		ArticleAdAdapter.b(writer, customScalarAdapters, value.billboardArticleFragment)
	}
}
