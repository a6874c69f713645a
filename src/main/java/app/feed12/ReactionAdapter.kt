/*
 * Reads and writes the reaction part of an activity: a required reaction_action plus optional
 * article, comment and series objects. Each object field uses its own adapter
 * (ArticleSummaryAdapter, CommentAdapter, ProfilePageAdapter), wrapped the same way with n4.b_2.d
 * and n4.b_2.b in both directions.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.schema.ReactionActionEnum

object ReactionAdapter : n4.a_2<Activity2.OnActivityReaction> {
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.OnActivityReaction) {
    writeReaction(writer, customScalarAdapters, value)
  }

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Activity2.OnActivityReaction {
    var reaction_action: ReactionActionEnum? = null
    var article: Activity2.Article? = null
    var comment: Activity2.Comment? = null
    var series: Activity2.Series? = null
    while (true) {
      // Branch numbers match the positions in RESPONSE_NAMES, and a field not in the list ends the
      // scan. Only reaction_action is checked afterwards, so the three objects may stay null.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> reaction_action =
          EventIdAdapter.a(reader, customScalarAdapters)
        1 -> article = n4.b_2.b(n4.b_2.d(ArticleSummaryAdapter, false, 1, null)).a(reader, customScalarAdapters)
        2 -> comment = n4.b_2.b(n4.b_2.d(CommentAdapter, false, 1, null)).a(reader, customScalarAdapters)
        3 -> series = n4.b_2.b(n4.b_2.d(ProfilePageAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    if (reaction_action == null) {
      n4.f_2.a(reader, "reaction_action")
    }
    return Activity2.OnActivityReaction(
      reaction_action = reaction_action,
      article = article,
      comment = comment,
      series = series
    )
  }

  fun writeReaction(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: Activity2.OnActivityReaction) {
    // All four keys are written every time, even when article, comment or series is null, unlike
    // the fragment writers that skip null values.
    writer.p0("reaction_action")
    EventIdAdapter.writeValue(writer, customScalarAdapters, value.reaction_action)
    writer.p0("article")
    n4.b_2.b(n4.b_2.d(ArticleSummaryAdapter, false, 1, null))
      .b(writer, customScalarAdapters, value.article)
    writer.p0("comment")
    n4.b_2.b(n4.b_2.d(CommentAdapter, false, 1, null))
      .b(writer, customScalarAdapters, value.comment)
    writer.p0("series")
    n4.b_2.b(n4.b_2.d(ProfilePageAdapter, false, 1, null))
      .b(writer, customScalarAdapters, value.series)
  }

  private val RESPONSE_NAMES = listOf("reaction_action", "article", "comment", "series")
}
