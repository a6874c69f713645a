/*
 * Reads and writes the sponsor-purchase and article parts of a sponsor item article, handing each
 * field to its own adapter. Reading loops until reader.a1 returns an index other than 0 or 1. It
 * then checks both fields for null before building the result. Writing emits both keys in the same
 * order as fieldNames.
 */
package app.feed12



import app.feed.SponsorItem
object SponsorPurchaseArticleAdapter : n4.a_2<SponsorItem.OnSponsorItemArticle> {
	/**
	 * The order matters: the when branches treat index 0 as sponsor_purchase and 1 as article.
	 */
	private val fieldNames = listOf(
		"sponsor_purchase",
		"article",
	)

	override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): SponsorItem.OnSponsorItemArticle {
		var sponsor_purchase: SponsorItem.Sponsor_purchase? = null
		var article: SponsorItem.Article? = null
		while (true) {
			when (reader.a1(fieldNames)) {
				0 -> sponsor_purchase = n4.b_2.c(FragmentTypenameAdapter2, true)
					.a(reader, customScalarAdapters)
				1 -> article = n4.b_2.c(ObjectWrapperAdapter, true)
					.a(reader, customScalarAdapters)
				else -> break
			}
		}

		if (sponsor_purchase == null) {
			n4.f_2.a(reader, "sponsor_purchase")
		}

		if (article == null) {
			n4.f_2.a(reader, "article")
		}

		return SponsorItem.OnSponsorItemArticle(
			sponsor_purchase = sponsor_purchase,
			article = article,
		)
	}

	override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: SponsorItem.OnSponsorItemArticle) {
		writer.p0("sponsor_purchase")
		n4.b_2.c(FragmentTypenameAdapter2, true)
			.b(writer, customScalarAdapters, value.sponsor_purchase)
		writer.p0("article")
		n4.b_2.c(ObjectWrapperAdapter, true)
			.b(writer, customScalarAdapters, value.article)
	}
}
