/*
 * Reads AccountData.OnUser in two passes over one JSON object. The first pass picks up __typename;
 * then the reader is rewound and UserAdapter4 reads its own fields from the start. Writing mirrors
 * this by putting __typename and the UserAdapter4 fields side by side in one object that the
 * caller opens.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

/**
 * AccountData.OnUser combines __typename with fields read by UserAdapter4 from the same JSON object.
 */
object TypenameAdapter5 : Adapter<AccountData.OnUser> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountData.OnUser,
  ) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AccountData.OnUser {
    var __typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      __typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    // Rewind so the fragment fields are read from the same object
    reader.rewind()
    // The __typename check comes after this call, so an error raised inside UserAdapter4 surfaces
    // before a missing __typename is reported.
    val userOnAccountFragment = UserAdapter4.fromJson(reader, customScalarAdapters)
    if (__typename == null) {
      missingField(reader, "__typename")
    }
    return AccountData.OnUser(
        __typename = __typename,
        userOnAccountFragment = userOnAccountFragment
    )
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AccountData.OnUser,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // There is no beginObject here, so the fragment's names land in the same object as __typename.
    UserAdapter4.writeValue(writer, customScalarAdapters, value.userOnAccountFragment)
  }
}
