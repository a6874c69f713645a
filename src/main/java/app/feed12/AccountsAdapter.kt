/*
 * Converts the account-suggest feed item between JSON and FeedQueryData.OnFeedItemAccountSuggest,
 * handing the nested accounts object to RangeAdapter17 wrapped by obj(). Reading and writing are
 * symmetric: both use the single key accounts.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object AccountsAdapter : Adapter<FeedQueryData.OnFeedItemAccountSuggest> {
  private val RESPONSE_KEYS = listOf("accounts")
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemAccountSuggest
  ) = write(writer, customScalarAdapters, value)

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FeedQueryData.OnFeedItemAccountSuggest {
    // Stays null until the key is read; missingField below throws, so the returned item always
    // carries accounts.
    var accounts: FeedQueryData.Accounts? = null
    while (true) {
      // Keeps reading until selectName gives a name not in RESPONSE_KEYS or the fields run out.
      when(reader.selectName(RESPONSE_KEYS)) {
        0 -> accounts = RangeAdapter17.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    if (accounts  == null) missingField(reader, "accounts")
    return FeedQueryData.OnFeedItemAccountSuggest(
      accounts = accounts
    )
  }

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FeedQueryData.OnFeedItemAccountSuggest
  ) {
    // Only the field is written here; the enclosing object must already be opened by the caller.
    writer.name("accounts")
    RangeAdapter17.obj().toJson(writer, customScalarAdapters, value.accounts)
  }
}
