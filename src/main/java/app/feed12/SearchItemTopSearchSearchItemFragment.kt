/*
 * Implements SearchItem2 for an item whose top-search part is non-null. It stores the type name,
 * id, statTarget, the top-search part and seven nullable variant parts as private fields. The
 * interface members return stored fields directly, and get methods expose the remaining ones.
 * equals and hashCode cover all eleven fields, so two instances match only when every variant part
 * matches as well.
 */
package app.feed12

class SearchItemTopSearchSearchItemFragment(private val __typename: String, override val id: String, private val
statTarget: String, private val onSearchItemUser: SearchItem2.OnSearchItemUser?, private val onSearchItemPage:
SearchItem2.OnSearchItemPage?, private val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor?, private val
onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch, private val onSearchItemTopic: SearchItem2.OnSearchItemTopic?, private val
onSearchItemArticle: SearchItem2.OnSearchItemArticle?, private val onSearchItemQuestion: SearchItem2.OnSearchItemQuestion?, private val
onSearchItemVoucher: SearchItem2.OnSearchItemVoucher?) : SearchItem2 {
	override fun asTopic(): SearchItem2.OnSearchItemTopic? {
		return onSearchItemTopic
	}

	/**
	 * Declared nullable to match SearchItem2, but the backing field is non-null, so this class
	 * always returns a value here.
	 */
	override val topSearch: SearchItem2.OnSearchItemTopSearch?
		get() = onSearchItemTopSearch

	override val voucher: SearchItem2.OnSearchItemVoucher?
		get() = onSearchItemVoucher

	override val question: SearchItem2.OnSearchItemQuestion?
		get() = onSearchItemQuestion

	/**
	 * statTarget is private, so this method and typename are the only ways to read it from
	 * outside.
	 */
	fun getStatTarget(): String{
		return statTarget
	}

	override fun equals(o: Any?): Boolean{
		if (this === o) return true
		if (o !is SearchItemTopSearchSearchItemFragment) return false

		if (__typename != o.__typename) return false
		if (id != o.id) return false
		if (statTarget != o.statTarget) return false
		if (onSearchItemUser != o.onSearchItemUser) return false
		if (onSearchItemPage != o.onSearchItemPage) return false
		if (onSearchItemPageSponsor != o.onSearchItemPageSponsor) return false
		if (onSearchItemTopSearch != o.onSearchItemTopSearch) return false
		if (onSearchItemTopic != o.onSearchItemTopic) return false
		if (onSearchItemArticle != o.onSearchItemArticle) return false
		if (onSearchItemQuestion != o.onSearchItemQuestion) return false
		if (onSearchItemVoucher != o.onSearchItemVoucher) return false
		return true
	}

	override fun hashCode(): Int{
		var result = __typename.hashCode()
		result = 31 * result + id.hashCode()
		result = 31 * result + statTarget.hashCode()
		// A null part adds 0. For example, a running result of 7 becomes 31 * 7 + 0 = 217 when
		// onSearchItemUser is null.
		result = 31 * result + (onSearchItemUser?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemPage?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemPageSponsor?.hashCode() ?: 0)
		// onSearchItemTopSearch is non-null, so unlike its neighbours it is hashed without a null
		// fallback.
		result = 31 * result + onSearchItemTopSearch.hashCode()
		result = 31 * result + (onSearchItemTopic?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemArticle?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemQuestion?.hashCode() ?: 0)
		result = 31 * result + (onSearchItemVoucher?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String{
		// The output labels this field stat_target, not statTarget.
		return "SearchItemTopSearchSearchItemFragment(__typename=$__typename, id=$id, " +
				"stat_target=$statTarget, onSearchItemUser=$onSearchItemUser, onSearchItemPage=$onSearchItemPage, " +
				"onSearchItemPageSponsor=$onSearchItemPageSponsor, onSearchItemTopSearch=$onSearchItemTopSearch, " +
				"onSearchItemTopic=$onSearchItemTopic, onSearchItemArticle=$onSearchItemArticle, " +
				"onSearchItemQuestion=$onSearchItemQuestion, onSearchItemVoucher=$onSearchItemVoucher)"
	}

	/**
	 * The only accessor for the stored __typename field.
	 */
	fun getObjectTypename(): String{
		return __typename
	}

	/**
	 * Returns statTarget rather than __typename, so code that reads typename through SearchItem2
	 * gets the stat target value.
	 */
	override val typename: String
		get() = statTarget

	fun getOnSearchItemUser(): SearchItem2.OnSearchItemUser?{
		return onSearchItemUser
	}

	fun getOnSearchItemPage(): SearchItem2.OnSearchItemPage?{
		return onSearchItemPage
	}

	fun getOnSearchItemPageSponsor(): SearchItem2.OnSearchItemPageSponsor?{
		return onSearchItemPageSponsor
	}

	fun getOnSearchItemArticle(): SearchItem2.OnSearchItemArticle?{
		return onSearchItemArticle
	}
}
