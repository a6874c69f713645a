/*
 * Converts between reader/writer calls and NotificationArticleInfoFragment. Method a loops on the
 * index reader.a1 returns for RESPONSE_NAMES and stores each field in a local. It then passes the
 * name of any missing required field to n4.f_2.a and builds the fragment. Method b emits the same
 * five names in list order, each followed by its value through the matching nested adapter.
 */
package app.feed12

object InvestFragmentAdapter : n4.a_2<NotificationArticleInfoFragment> {
  /**
   * Both methods depend on these positions: a's when branches 0 to 4 and b's write order follow
   * them, so index 3 means teaser.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "creator", "auth", "teaser",
      "invest")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2):
      NotificationArticleInfoFragment {
    var id: String? = null
    var creator: NotificationArticleInfoFragment.Creator? = null
    var auth: NotificationArticleInfoFragment.Auth? = null
    var teaser: NotificationArticleInfoFragment.Teaser? = null
    var invest: NotificationArticleInfoFragment.Invest? = null
    while (true) {
      // A name seen twice overwrites the earlier value, and any index outside 0 to 4 ends the
      // loop.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> creator = n4.b_2.c(TypedWrapperAdapter2, true).a(reader, customScalarAdapters)
        2 -> auth = n4.b_2.b(n4.b_2.d(CanEditAdapter,
            false)).a(reader, customScalarAdapters)
        3 -> teaser = n4.b_2.d(TitlePhotoAdapter, false).a(reader, customScalarAdapters)
        4 -> invest = n4.b_2.b(n4.b_2.c(TypenameAdapter9,
            true)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id, creator and teaser are checked. Auth and invest, the two read through an outer
    // n4.b_2.b, may reach the constructor as null.
    if (id == null) {
      n4.f_2.a(reader, "id")
    }
    if (creator == null) {
      n4.f_2.a(reader, "creator")
    }
    if (teaser == null) {
      n4.f_2.a(reader, "teaser")
    }
    return NotificationArticleInfoFragment(id, creator, auth, teaser, invest)
  }

  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2,
      `value`: NotificationArticleInfoFragment) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("creator")
    n4.b_2.c(TypedWrapperAdapter2, true).b(writer, customScalarAdapters, value.creator)
    writer.p0("auth")
    n4.b_2.b(n4.b_2.d(CanEditAdapter, false)).b(writer, customScalarAdapters, value.auth)
    writer.p0("teaser")
    n4.b_2.d(TitlePhotoAdapter, false).b(writer, customScalarAdapters, value.teaser)
    writer.p0("invest")
    n4.b_2.b(n4.b_2.c(TypenameAdapter9, true)).b(writer, customScalarAdapters,
        value.invest)
  }
}
