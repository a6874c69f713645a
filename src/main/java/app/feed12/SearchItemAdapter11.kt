/*
 * Reads and writes SearchItemPageSponsorFragment2 values. read first collects __typename, id and
 * stat_target in a loop. It then fills the eight optional parts through their own adapters,
 * calling reader.m() before each adapter. write emits the three scalars in that order and hands
 * each non-null part to the matching adapter. The sponsor part is the only one read and written
 * without a type-name condition.
 */
package app.feed12

object SearchItemAdapter11 {

  /**
   * Order matters: read maps index 0, 1 and 2 of this list to typename, id and statTarget.
   */
  private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

  fun read(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    typename0: String
  ): SearchItemPageSponsorFragment2 {
    // Starts from the caller's type name, so a __typename found in the object replaces it and an
    // absent one keeps typename0.
    var typename: String? = typename0
    var id: String? = null
    var statTarget: String? = null
    var onSearchItemUser: SearchItem2.OnSearchItemUser? = null
    var onSearchItemPage: SearchItem2.OnSearchItemPage? = null
    var onSearchItemPageSponsor: SearchItem2.OnSearchItemPageSponsor? = null
    var onSearchItemTopSearch: SearchItem2.OnSearchItemTopSearch? = null
    var onSearchItemTopic: SearchItem2.OnSearchItemTopic? = null
    var onSearchItemArticle: SearchItem2.OnSearchItemArticle? = null
    var onSearchItemQuestion: SearchItem2.OnSearchItemQuestion? = null
    var onSearchItemVoucher: SearchItem2.OnSearchItemVoucher? = null
    var i: Int
    // reads the listed fields; any other index ends the loop
    while (true) {
      // Index 0 stores the type name, 1 the id and 2 stat_target. Each value is cast with `as
      // String`, so a null or non-string value throws at that cast.
      i = reader.a1(RESPONSE_NAMES)
      if (i != 0) {
        if (i != 1) {
          if (i != 2) {
            break
          } else {
            statTarget = n4.b_2.a.a(reader, customScalarAdapters) as String
          }
        } else {
          id = n4.b_2.a.a(reader, customScalarAdapters) as String
        }
      } else {
        typename = n4.b_2.a.a(reader, customScalarAdapters) as String
      }
    }
    check(typename != null) { "__typename was not found" }
    // each conditional part is only read when the typename matches; the reader is rewound before every part
    if (n4.l_2.b(
        n4.l_2.e("SearchItemUser"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemUser = UserWrapperAdapter2.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("SearchItemPage"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemPage = PageAdapter7.a(reader, customScalarAdapters)
    }
    // Unlike the other parts, the sponsor part has no typename gate, so it is read for every item,
    // including a SearchItemUser.
    reader.m()
    onSearchItemPageSponsor = PageDataAdapter2.a(reader, customScalarAdapters)
    if (n4.l_2.b(
        n4.l_2.e("SearchItemTopSearch"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemTopSearch = KeywordAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("SearchItemTopic"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemTopic = TopicAdapter2.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("SearchItemArticle"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemArticle = TeaserArticleAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("SearchItemQuestion"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemQuestion = SearchItemOnQuestionAdapter.a(reader, customScalarAdapters)
    }
    if (n4.l_2.b(
        n4.l_2.e("SearchItemVoucher"),
        customScalarAdapters.c,
        typename, customScalarAdapters.d, null)) {
      reader.m()
      onSearchItemVoucher = VoucherAdapter3.a(reader, customScalarAdapters)
    }
    // Checked only after every part is read; a still-null id or stat_target is passed by field
    // name to n4.f_2.a.
    if (id == null) n4.f_2.a(reader, "id")
    if (statTarget == null) n4.f_2.a(reader, "stat_target")
    // Arguments follow the constructor: type name, id, stat target, then the eight parts in the
    // order they were read.
    return SearchItemPageSponsorFragment2(
      typename,
      id,
      statTarget,
      onSearchItemUser,
      onSearchItemPage,
      onSearchItemPageSponsor,
      onSearchItemTopSearch,
      onSearchItemTopic,
      onSearchItemArticle,
      onSearchItemQuestion,
      onSearchItemVoucher)
  }

  /**
   * Writes field names in the order read expects: __typename, id, stat_target, then the parts. A
   * null optional part writes nothing.
   */
  fun write(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: SearchItemPageSponsorFragment2
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.statTarget)
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.onSearchItemUser)
    }
    if (value.onSearchItemPage != null) {
      PageAdapter7.write(writer, customScalarAdapters, value.onSearchItemPage)
    }
    // No null check, matching the unconditional read of the sponsor part in read.
    PageDataAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemPageSponsor)
    if (value.onSearchItemTopSearch != null) {
      KeywordAdapter.toJson(writer, customScalarAdapters, value.onSearchItemTopSearch)
    }
    if (value.onSearchItemTopic != null) {
      TopicAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemTopic)
    }
    if (value.onSearchItemArticle != null) {
      TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.onSearchItemArticle)
    }
    if (value.onSearchItemQuestion != null) {
      SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.onSearchItemQuestion)
    }
    if (value.onSearchItemVoucher != null) {
      VoucherAdapter3.write(writer, customScalarAdapters, value.onSearchItemVoucher)
    }
  }
}
