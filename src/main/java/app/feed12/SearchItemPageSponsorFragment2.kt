/*
 * Holds one search item whose page-sponsor part is non-null while every other type-specific part
 * may be null, and implements SearchItem2 by exposing the top-search, voucher, question and topic
 * parts through its members. equals, hashCode and toString are written by hand over all eleven
 * constructor values, so a value added to the constructor must be added to all three.
 */
package app.feed12

class SearchItemPageSponsorFragment2(
    override val typename: String,
    override val id: String,
    val statTarget: String,
    val onSearchItemUser: SearchItem2.OnSearchItemUser?,
    val onSearchItemPage: SearchItem2.OnSearchItemPage?,
    val onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor,
    val onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch?,
    val onSearchItemTopic: SearchItem2.OnSearchItemTopic?,
    val onSearchItemArticle: SearchItem2.OnSearchItemArticle?,
    val onSearchItemQuestion: SearchItem2.OnSearchItemQuestion?,
    val onSearchItemVoucher: SearchItem2.OnSearchItemVoucher?,
  ) : SearchItem2 {
    /**
     * These members read the stored parts and keep no state of their own, so each is null exactly
     * when its matching constructor value is.
     */
    override val topSearch: SearchItem2.OnSearchItemTopSearch? get() = onSearchItemTopSearch
    override val voucher: SearchItem2.OnSearchItemVoucher? get() = onSearchItemVoucher
    override val question: SearchItem2.OnSearchItemQuestion? get() = onSearchItemQuestion
    override fun asTopic(): SearchItem2.OnSearchItemTopic? = onSearchItemTopic

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      // The class is final, so only another SearchItemPageSponsorFragment2 can be equal; a
      // different SearchItem2 with the same values is not.
      if (other !is SearchItemPageSponsorFragment2) return false
      if (typename != other.typename) return false
      if (id != other.id) return false
      if (statTarget != other.statTarget) return false
      if (onSearchItemUser != other.onSearchItemUser) return false
      if (onSearchItemPage != other.onSearchItemPage) return false
      if (onSearchItemPageSponsor != other.onSearchItemPageSponsor) return false
      if (onSearchItemTopSearch != other.onSearchItemTopSearch) return false
      if (onSearchItemTopic != other.onSearchItemTopic) return false
      if (onSearchItemArticle != other.onSearchItemArticle) return false
      if (onSearchItemQuestion != other.onSearchItemQuestion) return false
      if (onSearchItemVoucher != other.onSearchItemVoucher) return false
      return true
    }

    override fun hashCode(): Int {
      // Uses the usual 31-multiplier scheme in constructor order, with 0 for null parts; the three
      // strings and onSearchItemPageSponsor are non-null and hashed directly. Equal objects get
      // equal hashes because both methods cover the same eleven values.
      var result = typename.hashCode()
      result = 31 * result + id.hashCode()
      result = 31 * result + statTarget.hashCode()
      result = 31 * result + (onSearchItemUser?.hashCode() ?: 0)
      result = 31 * result + (onSearchItemPage?.hashCode() ?: 0)
      result = 31 * result + onSearchItemPageSponsor.hashCode()
      result = 31 * result + (onSearchItemTopSearch?.hashCode() ?: 0)
      result = 31 * result + (onSearchItemTopic?.hashCode() ?: 0)
      result = 31 * result + (onSearchItemArticle?.hashCode() ?: 0)
      result = 31 * result + (onSearchItemQuestion?.hashCode() ?: 0)
      result = 31 * result + (onSearchItemVoucher?.hashCode() ?: 0)
      return result
    }

    /**
     * The printed label and the keys __typename and stat_target differ from this class's name and
     * property names, so anything matching log text must use the printed forms.
     */
    override fun toString(): String =
        "SearchItemPageSponsorSearchItemFragment(__typename=$typename, id=$id, stat_target=$statTarget, onSearchItemUser=$onSearchItemUser, onSearchItemPage=$onSearchItemPage, onSearchItemPageSponsor=$onSearchItemPageSponsor" +
        ", onSearchItemTopSearch=$onSearchItemTopSearch, onSearchItemTopic=$onSearchItemTopic, onSearchItemArticle=$onSearchItemArticle, onSearchItemQuestion=$onSearchItemQuestion, onSearchItemVoucher=$onSearchItemVoucher)"
  }
