/*
 * Converts the OnFeedItemAccountSuggest selection of FeedExploreAccountSuggestLoadNextQuery
 * between JSON and its model, an object holding one required "accounts" object whose own fields
 * RangeAdapter45 reads and writes through Adapters.obj. resolve reads keys until selectName
 * returns an index outside the list, then builds the model. write emits that same single key,
 * using the same wrapper resolve reads it with.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.Accounts
import app.graphql3.FeedExploreAccountSuggestLoadNextQuery.OnFeedItemAccountSuggest
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object AccountsAdapter3 : Resolver<OnFeedItemAccountSuggest> {
  /**
   * Index 0 of this list is the only value the when branch in resolve maps to accounts.
   */
  private val RESPONSE_NAMES = AbstractQueueBase.listOfOne("accounts")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnFeedItemAccountSuggest,
  ) = write(writer, customScalarAdapters, value as OnFeedItemAccountSuggest)

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnFeedItemAccountSuggest {
    // Stays null if the object has no "accounts" key, and the accounts argument then comes from
    // CoroutineFailures.fail with that key name.
    var accounts_: Accounts? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> accounts_ = Adapters.obj(RangeAdapter45, false).resolve(reader,
            customScalarAdapters) as Accounts
        else -> break
      }
    }
    return OnFeedItemAccountSuggest(
      accounts = accounts_ ?: CoroutineFailures.fail(reader, "accounts")
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OnFeedItemAccountSuggest,
  ) {
    writer.name("accounts")
    Adapters.obj(RangeAdapter45, false).accept(writer, customScalarAdapters, value.accounts)
  }
}
