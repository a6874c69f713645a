/*
 * Holds one search result of the SearchItem2 kind, where the article branch is always present and
 * the other branches are nullable. equals, hashCode and toString are written by hand over all
 * eleven constructor properties.
 */
package app.feed12

class SearchItemArticleFragment(
	override val typename: String,
	override val id: String,
	val statTarget: String,
	val onSearchItemUser: SearchItem2.OnSearchItemUser?,
	val onSearchItemPage: SearchItem2.OnSearchItemPage?,
	val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor?,
	override val topSearch: SearchItem2.OnSearchItemTopSearch?,
	val onSearchItemTopic: SearchItem2.OnSearchItemTopic?,
	val onSearchItemArticle: SearchItem2.OnSearchItemArticle,
	override val question: SearchItem2.OnSearchItemQuestion?,
	override val voucher: SearchItem2.OnSearchItemVoucher?
) : SearchItem2{
	/**
	 * asTopic just returns the stored topic branch, so it is null whenever onSearchItemTopic is.
	 */
	override fun asTopic() = onSearchItemTopic

	/**
	 * Two instances are equal only when all eleven properties are equal. Nullable branches compare
	 * with !=, so null equals null.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is SearchItemArticleFragment) return false

		if (typename != other.typename) return false
		if (id != other.id) return false
		if (statTarget != other.statTarget) return false
		if (onSearchItemUser != other.onSearchItemUser) return false
		if (onSearchItemPage != other.onSearchItemPage) return false
		if (onSearchItemPageSponsor != other.onSearchItemPageSponsor) return false
		if (topSearch != other.topSearch) return false
		if (onSearchItemTopic != other.onSearchItemTopic) return false
		if (onSearchItemArticle != other.onSearchItemArticle) return false
		if (question != other.question) return false
		if (voucher != other.voucher) return false

		return true
	}

	/**
	 * Folds the properties in constructor order as result = 31 * result + h, using 0 for a null
	 * branch. For example, with every nullable branch null, only typename, id, statTarget and
	 * onSearchItemArticle add to the mix.
	 */
	override fun hashCode(): Int {
		var result = typename.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + statTarget.hashCode()
		result = 31 * result + (onSearchItemUser?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemPage?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemPageSponsor?.hashCode() ?: 0)
		result = 31 * result + (topSearch?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemTopic?.hashCode() ?: 0)
		result = 31 * result + onSearchItemArticle.hashCode()
		result = 31 * result + (question?.hashCode() ?: 0)
		result = 31 * result + (voucher?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return buildString {
			// The labels use response-style names such as __typename, stat_target and
			// onSearchItemTopSearch instead of the property names.
			append("SearchItemArticleSearchItemFragment(")
			append("__typename=$typename, ")
			append("id=$id, ")
			append("stat_target=$statTarget, ")
			append("onSearchItemUser=$onSearchItemUser, ")
			append("onSearchItemPage=$onSearchItemPage, ")
			append("onSearchItemPageSponsor=$onSearchItemPageSponsor, ")
			append("onSearchItemTopSearch=$topSearch, ")
			append("onSearchItemTopic=$onSearchItemTopic, ")
			append("onSearchItemArticle=$onSearchItemArticle, ")
			append("onSearchItemQuestion=$question, ")
			append("onSearchItemVoucher=$voucher)")
		}
	}
}
