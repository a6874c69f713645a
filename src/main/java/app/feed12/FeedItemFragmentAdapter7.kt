/*
 * Reads and writes a feed item fragment whose shared fields are __typename, id and stat_target,
 * plus optional nested shapes chosen by type conditions. readFragment collects the shared fields
 * first. It then re-reads the same object from its start with the adapter for each matching shape.
 * writeFragment emits the shared fields and then lets each present shape write its own fields into
 * the same object.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.StringAdapter
import app.coroutine.context.TypeConditions
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemFragmentAdapter7 {
  /**
   * Index order here is what branches 0 to 2 of the when in readFragment expect.
   */
  private val fieldNames = listOf("__typename", "id", "stat_target")

  fun readFragment(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    typename: String
  ): FeedItemUserNorroVexFragment {
    // Starts from the typename the caller already read; a __typename field in the object
    // overwrites it.
    var typename = typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItem.OnFeedItemArticle? = null
    var onFeedItemPage: FeedItem.OnFeedItemPage? = null
    var onFeedItemUser: FeedItem.OnFeedItemUser? = null
    var onFeedItemSeries: FeedItem.OnFeedItemSeries? = null
    var onFeedItemQuestion: FeedItem.OnFeedItemQuestion? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = StringAdapter.resolve(reader, customScalarAdapters)
        else -> {
          if (typename == null) throw IllegalStateException("__typename was not found")

          // Each nested shape is read only when typename satisfies its condition under the
          // adapters' typeContext and typeStatus; otherwise its variable stays null.
          if (TypeConditions.matches(TypeConditions.conditionsOf("FeedItemArticle"),
                  customScalarAdapters.typeContext, typename, customScalarAdapters.typeStatus, null)) {
            // The loop above has consumed the object, so rewind moves back to its start and the
            // nested adapter can see every field, including ones already read here.
            reader.rewind()
            onFeedItemArticle = ArticleHolderAdapter.resolve(reader, customScalarAdapters)
          }


          if (TypeConditions.matches(TypeConditions.conditionsOf("FeedItemPage"),
                  customScalarAdapters.typeContext, typename, customScalarAdapters.typeStatus, null)) {
            reader.rewind()
            onFeedItemPage = PageAdapter3.resolve(reader, customScalarAdapters)
          }


          // The user shape has no type condition, so it is read for every typename and
          // onFeedItemUser is assigned on each call.
          reader.rewind()
          onFeedItemUser = UserAdapter.resolve(reader, customScalarAdapters)
          if (TypeConditions.matches(TypeConditions.conditionsOf("FeedItemSeries"),
                  customScalarAdapters.typeContext, typename, customScalarAdapters.typeStatus, null)) {
            reader.rewind()
            onFeedItemSeries = SeriesAdapter2.resolve(reader, customScalarAdapters)
          }


          if (TypeConditions.matches(TypeConditions.conditionsOf("FeedItemQuestion"),
                  customScalarAdapters.typeContext, typename, customScalarAdapters.typeStatus, null)) {
            reader.rewind()
            onFeedItemQuestion = QuestionAdapter.resolve(reader, customScalarAdapters)
          }


          // Required fields are checked only after the nested reads, so a missing id is reported
          // once the whole object has been scanned.
          if (id == null) fail(reader, "id")
          if (stat_target == null) fail(reader, "stat_target")
          return FeedItemUserNorroVexFragment(
              __typename = typename,
              id = id,
              stat_target = stat_target,
              onFeedItemArticle = onFeedItemArticle,
              onFeedItemPage = onFeedItemPage,
              onFeedItemUser = onFeedItemUser,
              onFeedItemSeries = onFeedItemSeries,
              onFeedItemQuestion = onFeedItemQuestion
          )
        }
      }
    }
  }

  fun writeFragment(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedItemUserNorroVexFragment
  ) {
    writer.name("__typename")
    StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // Shapes left null on reading are skipped, so the output holds only the fields of shapes that
    // matched; the user shape is always passed to its adapter.
    if (value.onFeedItemArticle != null) {
      ArticleHolderAdapter.accept(writer, customScalarAdapters, value.onFeedItemArticle)
    }

    if (value.onFeedItemPage != null) {
      PageAdapter3.accept(writer, customScalarAdapters, value.onFeedItemPage)
    }

    UserAdapter.accept(writer, customScalarAdapters, value.onFeedItemUser)
    if (value.onFeedItemSeries != null) {
      SeriesAdapter2.accept(writer, customScalarAdapters, value.onFeedItemSeries)
    }

    if (value.onFeedItemQuestion != null) {
      QuestionAdapter.accept(writer, customScalarAdapters, value.onFeedItemQuestion)
    }

  }
}
