/*
 * Builds and writes SearchItemQuestionSearchItemFragment, a search item whose parts depend on its
 * type. fromJson first scans the object for __typename, id and stat_target. Then, for each of
 * seven optional fragments, it runs a type check on __typename and rewinds the reader with m, so
 * that fragment's adapter parses the same object from its start. The question fragment is read in
 * every case. toJson writes the three scalars first and then each fragment it holds, using the
 * same adapters in the same order.
 */
package app.feed12


public object SearchItemAdapter12 {
  private val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "stat_target")

  /**
   * __typename is preset by the caller and overwritten if the object carries its own __typename. id
   * and stat_target start as null.
   */
  public fun fromJson(
    reader: r4.f_2,
    customScalarAdapters: n4.a0_2,
    __typename: String,
  ): SearchItemQuestionSearchItemFragment {
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      // Fields are taken in whatever order they arrive. Any result from a1 outside 0..2 ends the
      // scan, and with two same-named keys the later one wins.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        else -> break
      }
    }
    // The caller's preset is non-null, so __typename can be null here only if the read on key 0
    // gave null. Unlike id and stat_target, this case throws rather than going to n4.f_2.a.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }

    // Each fragment below is read only when its own type check on __typename passes, and is
    // otherwise left null. The checks are independent, so several fragments can be filled for one
    // object.
    val onSearchItemUser =
        if (n4.l_2.b(n4.l_2.e("SearchItemUser"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          // Each fragment is read again from the start of the same object.
          reader.m()
          UserWrapperAdapter2.a(reader, customScalarAdapters)
        } else {
          null
        }

    // For example, if only the SearchItemPage check passes, the reader is rewound once for
    // PageAdapter7 and once more for the question adapter. Every other optional fragment field
    // stays null.
    val onSearchItemPage =
        if (n4.l_2.b(n4.l_2.e("SearchItemPage"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.m()
          PageAdapter7.a(reader, customScalarAdapters)
        } else {
          null
        }

    val onSearchItemPageSponsor =
        if (n4.l_2.b(n4.l_2.e("SearchItemPageSponsor"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.m()
          PageDataAdapter2.a(reader, customScalarAdapters)
        } else {
          null
        }

    val topSearch =
        if (n4.l_2.b(n4.l_2.e("SearchItemTopSearch"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.m()
          KeywordAdapter.a(reader, customScalarAdapters)
        } else {
          null
        }

    val topic =
        if (n4.l_2.b(n4.l_2.e("SearchItemTopic"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.m()
          TopicAdapter2.a(reader, customScalarAdapters)
        } else {
          null
        }

    val onSearchItemArticle =
        if (n4.l_2.b(n4.l_2.e("SearchItemArticle"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.m()
          TeaserArticleAdapter.a(reader, customScalarAdapters)
        } else {
          null
        }

    // The question fragment has no type check, so onSearchItemQuestion is filled for every object,
    // whatever __typename is.
    reader.m()
    val question = SearchItemOnQuestionAdapter.a(reader, customScalarAdapters)
    // The voucher check runs after the question read. Because each branch rewinds first, its place
    // in this sequence does not change what it parses.
    val onSearchItemVoucher =
        if (n4.l_2.b(n4.l_2.e("SearchItemVoucher"), customScalarAdapters.c, __typename, customScalarAdapters.d, null)) {
          reader.m()
          VoucherAdapter3.a(reader, customScalarAdapters)
        } else {
          null
        }

    // id and stat_target are checked only after all fragments are parsed, so a missing id is
    // reported after that parsing has already run.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (stat_target == null) {
      n4.f_2.a(reader, "stat_target")
    }
    return SearchItemQuestionSearchItemFragment(
        __typename = __typename,
        id = id,
        stat_target = stat_target,
        onSearchItemUser = onSearchItemUser,
        onSearchItemPage = onSearchItemPage,
        onSearchItemPageSponsor = onSearchItemPageSponsor,
        onSearchItemTopSearch = topSearch,
        onSearchItemTopic = topic,
        onSearchItemArticle = onSearchItemArticle,
        onSearchItemQuestion = question,
        onSearchItemVoucher = onSearchItemVoucher
    )
  }

  public fun toJson(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    `value`: SearchItemQuestionSearchItemFragment,
  ) {
    writer.p0("__typename")
    n4.b_2.a.b(writer, customScalarAdapters, value.objectTypename)
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.typename)
    if (value.onSearchItemUser != null) {
      UserWrapperAdapter2.writeValue(writer, customScalarAdapters, value.onSearchItemUser)
    }
    if (value.onSearchItemPage != null) {
      PageAdapter7.write(writer, customScalarAdapters, value.onSearchItemPage)
    }
    if (value.onSearchItemPageSponsor != null) {
      PageDataAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemPageSponsor)
    }
    if (value.onSearchItemTopSearch != null) {
      KeywordAdapter.toJson(writer, customScalarAdapters, value.onSearchItemTopSearch)
    }
    if (value.onSearchItemTopic != null) {
      TopicAdapter2.toJson(writer, customScalarAdapters, value.onSearchItemTopic)
    }
    if (value.onSearchItemArticle != null) {
      TeaserArticleAdapter.toJson(writer, customScalarAdapters, value.onSearchItemArticle)
    }
    // The question fragment is written unconditionally, matching its unconditional read in
    // fromJson.
    SearchItemOnQuestionAdapter.toJson(writer, customScalarAdapters, value.onSearchItemQuestion)
    if (value.onSearchItemVoucher != null) {
      VoucherAdapter3.write(writer, customScalarAdapters, value.onSearchItemVoucher)
    }
  }
}
