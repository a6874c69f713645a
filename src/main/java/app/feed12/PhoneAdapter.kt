/*
 * Maps a phone object with a single optional tel field to UserPersonalInfoFragment.Phone and back.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableStringAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PhoneAdapter : Resolver<UserPersonalInfoFragment.Phone> {
  private val fieldNames = listOf("tel")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UserPersonalInfoFragment.Phone {
    var tel: String? = null

    // An absent tel and an explicit null both give tel = null; the loop ends at the first result
    // from selectName other than 0.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> tel = NullableStringAdapter.resolve(reader, customScalarAdapters)
        else ->
          return UserPersonalInfoFragment.Phone(
              tel = tel
          )
      }
    }
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserPersonalInfoFragment.Phone
  ) {
    // tel is always written, as a JSON null when it has no value.
    writer.name("tel")
    NullableStringAdapter.accept(writer, customScalarAdapters, value.tel)
  }
}
