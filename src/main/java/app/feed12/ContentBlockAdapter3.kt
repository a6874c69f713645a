/*
 * Converts FeedQueryData.OnFeedItemAction to and from the reader and writer types. title and
 * content go through n4.b_2.a, while action goes through RatingIdAdapter in both directions.
 * toJson writes the three keys in the same order as RESPONSE_NAMES.
 */
package app.feed12

import app.adapter2.RatingIdAdapter
import app.schema.FeedAction

object ContentBlockAdapter3 : n4.a_2<FeedQueryData.OnFeedItemAction> {
  private val RESPONSE_NAMES = listOf("title", "content", "action")

  override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): FeedQueryData.OnFeedItemAction {
    var title: String? = null
    var content: String? = null
    var action: FeedAction? = null

    while (true) {
      // The value a1 returns picks the branch. 0 sets title, 1 sets content, 2 sets action, and
      // any other value leaves the loop. A key sent twice keeps its last value.
      when (reader.a1(RESPONSE_NAMES)) {
        0 -> title = n4.b_2.a.a(reader, customScalarAdapters) as String?
        1 -> content = n4.b_2.a.a(reader, customScalarAdapters) as String?
        2 -> action = RatingIdAdapter.a(reader, customScalarAdapters)
        else -> break
      }
    }

    // The checks run only after the loop, so any field order is accepted. A missing field stops
    // the build, so FeedQueryData.OnFeedItemAction never holds a null.
    if (title == null) {
      n4.f_2.a(reader, "title")
    }
    if (content == null) {
      n4.f_2.a(reader, "content")
    }
    if (action == null) {
      n4.f_2.a(reader, "action")
    }

    return FeedQueryData.OnFeedItemAction(
      title = title,
      content = content,
      action = action,
    )
  }

  // Untyped entry point; delegates to toJson
  override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemAction) {
    toJson(writer, customScalarAdapters, value as FeedQueryData.OnFeedItemAction)
  }

  override fun toJson(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: FeedQueryData.OnFeedItemAction) {
    writer.p0("title")
    n4.b_2.a.b(writer, customScalarAdapters, value.title)
    writer.p0("content")
    n4.b_2.a.b(writer, customScalarAdapters, value.content)
    writer.p0("action")
    RatingIdAdapter.toJson(writer, customScalarAdapters, value.action)
  }
}
