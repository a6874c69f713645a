/*
 * Reads and writes DiamondTransferFragment.User, which pairs the __typename string with a fragment
 * value that UserAdapter4 produces from the same JSON object. fromJson scans for __typename,
 * rewinds, and lets UserAdapter4 read the object again from its start. writeData writes __typename
 * and then lets UserAdapter4 add to the same object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

internal object TypedFragmentAdapter12 : Adapter<DiamondTransferFragment.User> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransferFragment.User,
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiamondTransferFragment.User {
    var typename:String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }
    // Without the rewind, UserAdapter4 would start past the keys the loop above already consumed.
    reader.rewind()
    val userOnAccountFragment = UserAdapter4.fromJson(reader, customScalarAdapters)

    return DiamondTransferFragment.User(
      typename = typename ?: missingField(reader, "__typename"),
      userOnAccountFragment = userOnAccountFragment
    )
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DiamondTransferFragment.User,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    // No name is written first, so whatever UserAdapter4 writes goes straight into the current
    // object beside __typename.
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
