/*
 * Reads and writes a SearchItemVoucherSearchItemFragment whose type name the caller passes in.
 * readSearchItem loops over the __typename, id and stat_target keys. It then checks the type name
 * against seven search item kinds, reading each matching part from the same reader with reader.m()
 * before it, and always reads the voucher part last. writeSearchItem emits the three keys, then
 * each non-null part in the same kind order, and ends with the voucher part, which it always
 * writes.
 */
package app.feed12

import app.feed12.SearchItem2.OnSearchItemArticle
import app.feed12.SearchItem2.OnSearchItemPage
import app.feed12.SearchItem2.OnSearchItemPageSponsor
import app.feed12.SearchItem2.OnSearchItemQuestion
import app.feed12.SearchItem2.OnSearchItemTopic
import app.feed12.SearchItem2.OnSearchItemUser


import app.feed12.SearchItem2.OnSearchItemTopSearch
object SearchItemFragmentAdapter {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id",
      "stat_target")

  fun readSearchItem(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename: String,
  ): SearchItemVoucherSearchItemFragment {
    // Seeded with the caller's typename. The loop replaces it only when the reader reports a
    // __typename key.
    var __typename: String? = typename
    var id: String? = null
    var stat_target: String? = null
    // Indices 0, 1 and 2 from reader.a1 map to the RESPONSE_NAMES entries in order. Any other
    // value leaves the loop, and a repeated key keeps its last value.
    loop@ while (true) {
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        // The response key "stat_target" is stored as stat_target.
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    var onSearchItemUser: OnSearchItemUser? = null
    var onSearchItemPage: OnSearchItemPage? = null
    var onSearchItemPageSponsor: OnSearchItemPageSponsor? = null
    var onSearchItemTopSearch: OnSearchItemTopSearch? = null
    var onSearchItemTopic: OnSearchItemTopic? = null
    var articleOnSearchItemArticle0: OnSearchItemArticle? = null
    var onSearchItemQuestion: OnSearchItemQuestion? = null
    // check for subtypes
    val t1 = checkNotNull(__typename) { "__typename was not found" }
    // The kind checks are independent of each other. More than one part can be filled if n4.l_2.b
    // returns true for several kind names, and a kind whose check fails stays null.
    if (n4.l_2.b(n4.l_2.e("SearchItemUser"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      onSearchItemUser = UserWrapperAdapter2.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("SearchItemPage"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      onSearchItemPage = PageAdapter7.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("SearchItemPageSponsor"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      onSearchItemPageSponsor = PageDataAdapter2.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("SearchItemTopSearch"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      onSearchItemTopSearch = KeywordAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("SearchItemTopic"),
        customScalarAdapters.c, t1, customScalarAdapters.d, null) ) {
      reader.m()
      onSearchItemTopic = TopicAdapter2.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("SearchItemArticle"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      articleOnSearchItemArticle0 = TeaserArticleAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(n4.l_2.e("SearchItemQuestion"), customScalarAdapters.c, t1,
        customScalarAdapters.d, null) ) {
      reader.m()
      onSearchItemQuestion = SearchItemOnQuestionAdapter.a(reader, customScalarAdapters)
    }
    // The voucher part is read on every call with no type check, after all seven kind checks, and
    // is passed on as onSearchItemVoucher.
    reader.m()
    val voucher = VoucherAdapter3.a(reader, customScalarAdapters)
    // id and stat_target are checked only after all part reads. A response missing either one
    // still runs every part read before the read fails.
    require(id != null) {
      n4.f_2.a(reader, "id")
    }
    require(stat_target != null) {
      n4.f_2.a(reader, "stat_target")
    }
    return SearchItemVoucherSearchItemFragment(
      __typename = __typename,
      id = id,
      stat_target = stat_target,
      onSearchItemUser = onSearchItemUser,
      onSearchItemPage = onSearchItemPage,
      onSearchItemPageSponsor = onSearchItemPageSponsor,
      onSearchItemTopSearch = onSearchItemTopSearch,
      onSearchItemTopic = onSearchItemTopic,
      onSearchItemArticle = articleOnSearchItemArticle0,
      onSearchItemQuestion = onSearchItemQuestion,
      onSearchItemVoucher = voucher,
    )
  }

  public fun writeSearchItem(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SearchItemVoucherSearchItemFragment,
  ) {
    writer.p0("__typename")
    val searchItemDataFragment = n4.b_2.a
    searchItemDataFragment.b(writer, customScalarAdapters, value.get__typename())

    writer.p0("id")
    searchItemDataFragment.b(writer, customScalarAdapters, value.id)

    writer.p0("stat_target")
    searchItemDataFragment.b(writer, customScalarAdapters, value.typename)

    // Each part getter is called twice, once for the null test and once for the write. The !!
    // relies on it returning the same value both times.
    if (value.getOnSearchItemUser() != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.getOnSearchItemUser()!!)
    }
    if (value.getOnSearchItemPage() != null) {
      PageAdapter7.write(writer, customScalarAdapters, value.getOnSearchItemPage()!!)
    }
    if (value.getOnSearchItemPageSponsor() != null) {
      PageDataAdapter2.toJson(writer, customScalarAdapters, value.getOnSearchItemPageSponsor()!!)
    }
    if (value.topSearch != null) {
      KeywordAdapter.toJson(writer, customScalarAdapters, value.topSearch!!)
    }
    if (value.asTopic() != null) {
      TopicAdapter2.toJson(writer, customScalarAdapters, value.asTopic()!!)
    }
    if (value.getArticle() != null) {
      TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.getArticle()!!)
    }
    if (value.question != null) {
      SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.question!!)
    }
    // The voucher part is written last and without a null check, matching the read, which has no
    // type check.
    VoucherAdapter3.write(writer, customScalarAdapters, value.voucher)
  }
}
