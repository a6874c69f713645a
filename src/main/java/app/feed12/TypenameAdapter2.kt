/*
 * Converts a page on an account to and from JSON as one object: its __typename plus the fields of
 * the account fragment, which AccountAdapter reads and writes in place.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

@Suppress("NAME_SHADOWING")
object TypenameAdapter2 : Adapter<AccountData.OnPage> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData.OnPage {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is picked out here, and any other result from selectName stops the scan.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back to the start of the object so the fragment reads all its fields
    reader.rewind()

    // The fragment parses the same object the typename came from, so no nested name is read for
    // it.
    val pageOnAccount = AccountAdapter.fromJson(reader, customScalarAdapters)

    if (typename == null) {
      missingField(reader, "__typename")
    }

    return AccountData.OnPage(
      __typename = typename,
      pageOnAccountFragment = pageOnAccount
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountData.OnPage
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment's fields follow __typename in the same object, without a field name of their
    // own.
    AccountAdapter.toJson(writer, customScalarAdapters, value.pageOnAccountFragment)
  }
}
