/*
 * Converts response data to and from ArticleAudioFragment. a reads fields into local variables and
 * then builds the object, while b writes the same five fields in the same order, using the same
 * nested adapter wrappers as a.
 */
package app.feed12

object TeaserFragmentAdapter : n4.a_2<ArticleAudioFragment> {
  /**
   * A name's position in this list is the number matched in a, so "teaser" at index 4 selects
   * branch 4.
   */
  private val RESPONSE_NAMES: List<String> = listOf("id", "stat_target", "creator", "attachment", "teaser")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleAudioFragment {
    var id: String? = null
    var stat_target: String? = null
    var creator: ArticleAudioFragment.Creator? = null
    var attachment: ArticleAudioFragment.Attachment? = null
    var teaser: ArticleAudioFragment.Teaser? = null
    while (true) {
      // Any result outside 0 to 4 ends the loop, and a name matched twice just overwrites its
      // local.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
        1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
        2 -> creator = n4.b_2.c(NotificationAdapter5, true).a(reader, customScalarAdapters)
        3 -> attachment = n4.b_2.b(n4.b_2.c(AttachmentUnionAdapter2, true)).a(reader, customScalarAdapters)
        4 -> teaser = n4.b_2.d(TitleAdapter4, false).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id, stat_target, creator or teaser is handed to n4.f_2.a with its field name; only
    // attachment may stay null.
    return ArticleAudioFragment(
      id = id ?: n4.f_2.a(reader, "id"),
      stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
      creator = creator ?: n4.f_2.a(reader, "creator"),
      attachment = attachment,
      teaser = teaser ?: n4.f_2.a(reader, "teaser")
    )
  }

  override fun b(
    writer: r4.h_2,
    customScalarAdapters: n4.a0_2,
    value: ArticleAudioFragment,
  ) {
    writer.p0("id")
    n4.b_2.a.b(writer, customScalarAdapters, value.id)
    writer.p0("stat_target")
    n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
    writer.p0("creator")
    n4.b_2.c(NotificationAdapter5, true).b(writer, customScalarAdapters, value.creator)
    writer.p0("attachment")
    n4.b_2.b(n4.b_2.c(AttachmentUnionAdapter2, true)).b(writer, customScalarAdapters, value.attachment)
    writer.p0("teaser")
    n4.b_2.d(TitleAdapter4, false).b(writer, customScalarAdapters, value.teaser)
  }
}
