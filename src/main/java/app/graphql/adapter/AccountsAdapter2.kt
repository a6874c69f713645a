/*
 * Converts the OnFeedItemRecentPodcaster part of FeedHomePodcastRecentPodcasterLoadNextQuery
 * between JSON and its Kotlin object. resolve matches the current object's names against
 * RESPONSE_NAMES, hands the accounts value to RangeWrapperAdapter12 through Adapters.wrap, and
 * builds the result from it. write emits that same single field through the same wrapped adapter,
 * so both directions share one shape.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedHomePodcastRecentPodcasterLoadNextQuery
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object AccountsAdapter2 : Resolver<FeedHomePodcastRecentPodcasterLoadNextQuery.OnFeedItemRecentPodcaster>
    {
  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedHomePodcastRecentPodcasterLoadNextQuery.OnFeedItemRecentPodcaster
  ) = write(writer, customScalarAdapters, value)

  override
      fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedHomePodcastRecentPodcasterLoadNextQuery.OnFeedItemRecentPodcaster
      {
    // Set only when selectName matches "accounts". Any other result ends the loop. If accounts
    // never appeared, the constructor's argument comes from CoroutineFailures.fail with the name
    // "accounts".
    var _accounts: FeedHomePodcastRecentPodcasterLoadNextQuery.Accounts? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _accounts = Adapters.wrap(RangeWrapperAdapter12).resolve(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return FeedHomePodcastRecentPodcasterLoadNextQuery.OnFeedItemRecentPodcaster(
      accounts = _accounts ?: CoroutineFailures.fail(reader, "accounts")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedHomePodcastRecentPodcasterLoadNextQuery.OnFeedItemRecentPodcaster
  ) {
    writer.name("accounts")
    Adapters.wrap(RangeWrapperAdapter12).accept(writer, customScalarAdapters, value.accounts)
  }

  private val RESPONSE_NAMES = AbstractQueueBase.single("accounts")
}
