package app.feed12

import app.adapter2.ScalarAdapter03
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

/**
 * Handles the fields only; the reader must already sit inside the object, as no begin or end call
 * is made.
 */
object ArticleAdapter2 : Adapter<QuestionTeaserFragment> {

  private val RESPONSE_NAMES = listOf(
    "id", "status", "stat_target", "created_time", "title", "photos",
    "upvote_count", "downvote_count", "answer_count", "article_categories",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionTeaserFragment {
    var id: String? = null
    var status: QuestionStatus? = null
    var statTarget: String? = null
    var createdTime: Calendar? = null
    var title: String? = null
    var photos: QuestionTeaserFragment.Photos? = null
    var upvoteCount: Int? = null
    var downvoteCount: Int? = null
    var answerCount: Int? = null
    var articleCategories: QuestionTeaserFragment.ArticleCategories? = null

    while (true) {
      // Indexes 0 to 9 follow RESPONSE_NAMES order; a repeated key overwrites the earlier value.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> status = ScalarAdapter03.fromJson(reader, customScalarAdapters)
        2 -> statTarget = StringAdapter.fromJson(reader, customScalarAdapters)
        // Unlike the optional times in NotificationStatusAdapter, created_time goes to the
        // DateType adapter without nullable(), so a JSON null is not mapped to null here.
        3 -> createdTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(reader, customScalarAdapters)
        4 -> title = StringAdapter.fromJson(reader, customScalarAdapters)
        // photos is the only field that may be absent or null; it is not checked below.
        5 -> photos = RangeAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        6 -> upvoteCount = IntAdapter.fromJson(reader, customScalarAdapters)
        7 -> downvoteCount = IntAdapter.fromJson(reader, customScalarAdapters)
        8 -> answerCount = IntAdapter.fromJson(reader, customScalarAdapters)
        9 -> articleCategories = RangeHolderAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> {
          // Every field but photos must be present; missingField throws, which lets the
          // constructor take these locals as non-null.
          if (id == null) {
            missingField(reader, "id")
          }
          if (status == null) {
            missingField(reader, "status")
          }
          if (statTarget == null) {
            missingField(reader, "stat_target")
          }
          if (createdTime == null) {
            missingField(reader, "created_time")
          }
          if (title == null) {
            missingField(reader, "title")
          }
          if (upvoteCount == null) {
            missingField(reader, "upvote_count")
          }
          if (downvoteCount == null) {
            missingField(reader, "downvote_count")
          }
          if (answerCount == null) {
            missingField(reader, "answer_count")
          }
          if (articleCategories == null) {
            missingField(reader, "article_categories")
          }
          return QuestionTeaserFragment(
            id = id,
            status = status,
            statTarget = statTarget,
            createdTime = createdTime,
            title = title,
            photos = photos,
            upvoteCount = upvoteCount,
            downvoteCount = downvoteCount,
            answerCount = answerCount,
            articleCategories = articleCategories,
          )
        }
      }
    }
  }

  /**
   * Writes all ten names in list order; photos is written as null when absent, so the key is
   * always emitted.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionTeaserFragment) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("status")
    ScalarAdapter03.toJson(writer, customScalarAdapters, value.status)

    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)

    writer.name("created_time")
    customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(writer, customScalarAdapters, value.createdTime)
    writer.name("title")
    StringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("photos")
    RangeAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.photos)
    writer.name("upvote_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.upvoteCount)
    writer.name("downvote_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.downvoteCount)
    writer.name("answer_count")
    IntAdapter.toJson(writer, customScalarAdapters, value.answerCount)
    writer.name("article_categories")
    // article_categories has no nullable() wrapper, matching its required check in fromJson.
    RangeHolderAdapter.obj().toJson(writer, customScalarAdapters, value.articleCategories)
  }
}
