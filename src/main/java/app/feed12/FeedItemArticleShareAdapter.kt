/*
 * Converts OnFeedItemArticleShare to and from the reader and writer for its two required fields.
 * Origin goes through TypenameWrapperAdapter7 and article through FeedItemTypenameAdapter3, each
 * passed to n4.b_2.c with true in both directions. b only forwards to writeArticleShare, which
 * writes origin and then article.
 */
package app.feed12

import app.feed12.FeedQueryData.Article4
import app.feed12.FeedQueryData.OnFeedItemArticleShare
import app.feed12.FeedQueryData.Origin

object FeedItemArticleShareAdapter : n4.a_2<OnFeedItemArticleShare> {
	private val RESPONSE_NAMES = listOf("origin", "article")
	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): OnFeedItemArticleShare {
		var origin: Origin? = null
		var article: Article4? = null

		while (true) {
			when (reader.a1(RESPONSE_NAMES)) {
				0 -> origin = n4.b_2.c(TypenameWrapperAdapter7, true).a(reader, customScalarAdapters)
				1 -> article = n4.b_2.c(FeedItemTypenameAdapter3, true).a(reader, customScalarAdapters)
				else -> break
			}
		}

		// Both fields are tested after the loop, origin first. A field whose branch never ran is
		// still null here and is passed by name to n4.f_2.a.
		if (origin == null) n4.f_2.a(reader, "origin")
		if (article == null) n4.f_2.a(reader, "article")

		return OnFeedItemArticleShare(origin, article)
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFeedItemArticleShare) {
		writeArticleShare(writer, customScalarAdapters, value)
	}

	fun writeArticleShare(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: OnFeedItemArticleShare) {
		writer.p0("origin")
		n4.b_2.c(TypenameWrapperAdapter7, true).b(writer, customScalarAdapters, value.origin)
		writer.p0("article")
		n4.b_2.c(FeedItemTypenameAdapter3, true).b(writer, customScalarAdapters, value.article)
	}
}
