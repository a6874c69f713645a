/*
 * Converts a QuestionTeaserFragment to and from Apollo's streaming JSON, field by field, without
 * opening or closing the surrounding object itself. fromJson stores each recognised key in a local
 * nullable variable in whatever order the keys arrive. Once no further key matches, it checks the
 * required fields and builds the fragment. toJson writes the same ten keys in the fixed order of
 * RESPONSE_NAMES. Nested objects go through RangeAdapter and RangeHolderAdapter inside obj(), and
 * the date goes through the adapter registered for DateType.
 */
package app.feed12

import app.adapter2.QuestionStatusAdapter
import app.schema.DateType
import app.schema.QuestionStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Calendar

object ArticleAdapter2 : Adapter<QuestionTeaserFragment> {

  /**
   * The position of each name is the index that selectName returns, and the branches in fromJson
   * rely on it. Inserting a name in the middle would shift every later branch.
   */
  private val RESPONSE_NAMES = listOf(
    "id", "status", "stat_target", "created_time", "title", "photos",
    "upvote_count", "downvote_count", "answer_count", "article_categories",
  )

  /**
   * Example: for {"title":"x","id":"7",...}, selectName returns 4 and then 0, so fields fill out
   * of order. A repeated key overwrites the earlier value.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment {
    var id: String? = null
    var status: QuestionStatus? = null
    var stat_target: String? = null
    var created_time: Calendar? = null
    var title: String? = null
    var photos: QuestionTeaserFragment.Photos? = null
    var upvote_count: Int? = null
    var downvote_count: Int? = null
    var answer_count: Int? = null
    var article_categories: QuestionTeaserFragment.Article_categories? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = QuestionStatusAdapter.fromJson(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> created_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
        4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // photos is the only field read through nullable() and the only one left unchecked below,
        // so an absent or null photos gives photos = null.
        5 -> photos = RangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        6 -> upvote_count = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> downvote_count = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> answer_count = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> article_categories = RangeHolderAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> {
          // Reached once selectName matches no further name. For an empty object this happens at
          // once, and id is reported first. missingField throws, which lets the non-null
          // constructor arguments below compile.
          if (id == null) {
            missingField(reader, "id")
          }
          if (status == null) {
            missingField(reader, "status")
          }
          if (stat_target == null) {
            missingField(reader, "stat_target")
          }
          if (created_time == null) {
            missingField(reader, "created_time")
          }
          if (title == null) {
            missingField(reader, "title")
          }
          if (upvote_count == null) {
            missingField(reader, "upvote_count")
          }
          if (downvote_count == null) {
            missingField(reader, "downvote_count")
          }
          if (answer_count == null) {
            missingField(reader, "answer_count")
          }
          if (article_categories == null) {
            missingField(reader, "article_categories")
          }
          return QuestionTeaserFragment(
            id = id,
            status = status,
            stat_target = stat_target,
            created_time = created_time,
            title = title,
            photos = photos,
            upvote_count = upvote_count,
            downvote_count = downvote_count,
            answer_count = answer_count,
            article_categories = article_categories,
          )
        }
      }
    }
  }

  /**
   * The caller must begin the object on the writer before this call and end it afterwards. A null
   * photos is still written, as an explicit JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("status")
    QuestionStatusAdapter.toJson(writer, customScalarAdapters, value.status)

    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)

    writer.name("created_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.created_time)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("photos")
    RangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photos)
    writer.name("upvote_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.upvote_count)
    writer.name("downvote_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.downvote_count)
    writer.name("answer_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.answer_count)
    writer.name("article_categories")
    RangeHolderAdapter.obj().toJson(writer, customScalarAdapters, value.article_categories)
  }
}
