/*
 * Converts between a JSON object and UserPersonalInfoFragment.Email, reading and writing its
 * single nullable email field.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object EmailAdapter : Resolver<UserPersonalInfoFragment.Email> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "email",
  )

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserPersonalInfoFragment.Email {
    var email: String? = null

    // Any selectName result other than 0 ends the loop; email is read with the nullable adapter,
    // so a JSON null or an absent key both leave it null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> email = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // No missing-field check is made, so an empty object yields Email(email = null).
    return UserPersonalInfoFragment.Email(
      email = email
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserPersonalInfoFragment.Email,
  ) {
    writer.name("email")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.email)
  }
}
