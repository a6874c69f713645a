/*
 * Reads and writes OtherFeedItemArticleSuggestChildFragment. read first takes the scalar fields
 * __typename, id and stat_target. Then, for each type condition that the resolved typename meets,
 * it rewinds the reader so that ArticleFieldAdapter2 or ArticleFeedItemAdapter can read the same
 * object again. write emits the three scalars and then lets those same two adapters add their
 * fields to the same object when the matching part is non-null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FeedItemFragmentAdapter {
  /**
   * The order here fixes the indices that read matches: 0 is __typename, 1 is id and 2 is
   * stat_target.
   */
  private val RESPONSE_KEYS: List<String> = AbstractQueueBase.listOf("__typename", "id", "stat_target")

  /**
   * The __typename argument seeds __typename, so a caller that has already read it need not find it
   * again; a "__typename" field in the JSON replaces it.
   */
  public fun read(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
    __typename: String
  ): OtherFeedItemArticleSuggestChildFragment {
    // The nullable local shadows the parameter, so a __typename read from the JSON can overwrite
    // the caller's value.
    var __typename: String? = __typename
    var id: String? = null
    var stat_target: String? = null
    var onFeedItemArticle: FeedItemFragment.OnFeedItemArticle? = null
    var onFeedItemArticleSponsor: FeedItemFragment.OnFeedItemArticleSponsor? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws only when neither the caller nor the JSON supplied a __typename.
    val resolvedTypename = __typename ?: throw IllegalStateException("__typename was not found")

    // The scalar loop has already consumed the object, so the reader is rewound before each
    // fragment adapter reads it again from the start. The two checks are separate ifs, so a match
    // on one does not skip the other.
    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticle"), customScalarAdapters.falseVariables,
        resolvedTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // inline fragment;
      reader.rewind()
      onFeedItemArticle = ArticleFieldAdapter2.resolve(reader, customScalarAdapters)

    }

    if (TypeConditions.evaluate(TypeConditions.possibleTypes("FeedItemArticleSponsor"), customScalarAdapters.falseVariables,
        resolvedTypename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
      // inline fragment;
      reader.rewind()
      onFeedItemArticleSponsor = ArticleFeedItemAdapter.resolve(reader, customScalarAdapters)

    }
    // The id and stat_target checks run only after both fragment reads, so a missing field is
    // reported after any inline fragment has already been parsed.
    if (id == null) {
      CoroutineFailures.fail(reader, "id")
    }

    if (stat_target == null) {
      CoroutineFailures.fail(reader, "stat_target")
    }

    return OtherFeedItemArticleSuggestChildFragment(
      __typename = resolvedTypename,
      id = id,
      stat_target = stat_target,
      onFeedItemArticle = onFeedItemArticle,
      onFeedItemArticleSponsor = onFeedItemArticleSponsor
    )
  }

  public fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OtherFeedItemArticleSuggestChildFragment
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

    writer.name("id")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

    writer.name("stat_target")
    Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
    // No name is written before the fragment call, so its fields land in the same JSON object
    // right after stat_target, not under a nested key.
    if (value.onFeedItemArticle != null) {
      ArticleFieldAdapter2.toJson(writer, customScalarAdapters,
          value.onFeedItemArticle as FeedItemFragment.OnFeedItemArticle)
    }
    if (value.onFeedItemArticleSponsor != null) {
      ArticleFeedItemAdapter.toJson(writer, customScalarAdapters,
          value.onFeedItemArticleSponsor as FeedItemFragment.OnFeedItemArticleSponsor)
    }
  }
}
