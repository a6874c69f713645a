/*
 * Builds a FeedItemQuestionFragmentImpl from one JSON object. It first reads the shared keys, then
 * rewinds once for each matching type condition so that each part adapter reads the whole object
 * again. The caller's __typename is the starting value. write emits the shared keys first, then
 * each part that is present, all into the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures.assertThatResolved
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions.evaluate
import app.coroutine.context.TypeConditions.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads a feed item whose __typename the caller already knows. The parts for each type condition are
 * read in extra passes over the same object.
 */
object FeedItemFragmentAdapter6 {
  /**
   * Positions 0 to 2 in this list are the branches of the when in parse, so reordering the list
   * changes which variable each key fills.
   */
  private val responseNames = listOf("__typename",
      "id",
      "stat_target")

  fun parse(reader: JsonReader, customScalarAdapters: CustomScalarAdapters,
      __typename: String): FeedItemQuestionFragmentImpl {
    // Shadows the parameter so the loop can overwrite it. For example, if the caller passes
    // "FeedItemPage" and the object holds "__typename":"FeedItemUser", the evaluate calls below
    // test "FeedItemUser".
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    while (true) {
      // Any result outside 0..2 ends the loop with the reader past the keys it consumed, which is
      // why each part below calls rewind first.
      when (reader.selectName(responseNames)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Also smart-casts __typename to String for the evaluate calls below.
    check(__typename != null) { "__typename was not found" }
    // Each matching type condition re-reads the same object from its start.
    var onFeedItemArticle: FeedItem.OnFeedItemArticle? = null
    // evaluate takes __typename, falseVariables and the deferred fragment identifiers. A part whose
    // condition does not hold stays null.
    if (evaluate(possibleTypes("FeedItemArticle"), customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // Without this rewind, ArticleHolderAdapter would start where the key loop stopped and miss
      // the keys it had already consumed.
      reader.rewind()
      onFeedItemArticle = ArticleHolderAdapter.resolve(reader, customScalarAdapters)
    }
    var onFeedItemPage: FeedItem.OnFeedItemPage? = null
    if (evaluate(possibleTypes("FeedItemPage"), customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemPage = PageAdapter3.resolve(reader, customScalarAdapters)
    }
    var onFeedItemUser: FeedItem.OnFeedItemUser? = null
    if (evaluate(possibleTypes("FeedItemUser"), customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemUser = UserAdapter.resolve(reader, customScalarAdapters)
    }
    var onFeedItemSeries: FeedItem.OnFeedItemSeries? = null
    if (evaluate(possibleTypes("FeedItemSeries"), customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
      reader.rewind()
      onFeedItemSeries = SeriesAdapter2.resolve(reader, customScalarAdapters)
    }
    // The question part is read whatever the __typename, unlike the four conditional parts above.
    reader.rewind()
    val onFeedItemQuestion = QuestionAdapter.resolve(reader, customScalarAdapters)
    // id and stat_target are checked only here, after every part adapter has already run.
    return FeedItemQuestionFragmentImpl(
        __typename = __typename,
        id = id ?: assertThatResolved(reader, "id"),
        stat_target = stat_target ?: assertThatResolved(reader, "stat_target"),
        onFeedItemArticle = onFeedItemArticle,
        onFeedItemPage = onFeedItemPage,
        onFeedItemUser = onFeedItemUser,
        onFeedItemSeries = onFeedItemSeries,
        onFeedItemQuestion = onFeedItemQuestion
    )
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: FeedItemQuestionFragmentImpl) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // Each part adapter writes into the current object with no key of its own, so a part's keys
    // sit beside id and stat_target; a null part writes nothing.
    value.onFeedItemArticle?.let { ArticleHolderAdapter.toJson(writer, customScalarAdapters, it) }
    value.onFeedItemPage?.let { PageAdapter3.write(writer, customScalarAdapters, it) }
    value.onFeedItemUser?.let { UserAdapter.accept(writer, customScalarAdapters, it) }
    value.onFeedItemSeries?.let { SeriesAdapter2.accept(writer, customScalarAdapters, it) }
    // Unlike the four parts above, this is called with no null check, which matches the
    // unconditional read in parse.
    QuestionAdapter.toJson(writer, customScalarAdapters, value.onFeedItemQuestion)
  }

}
