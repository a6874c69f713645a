/*
 * Reads and writes the data of CurrentUserSaveGoogleEmailMutation, whose only field is
 * "currentuser_save_google_email". Parsing keeps that field in a nullable local while selectName
 * keeps matching FIELD_NAMES, then builds Data even if it stayed null. Writing emits the same key,
 * and both directions hand the nested object to SaveGoogleEmailFieldAdapter.
 */
package app.graphql.adapter

import app.graphql3.CurrentUserSaveGoogleEmailMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object GoogleEmailSaveAdapter : Adapter<CurrentUserSaveGoogleEmailMutation.Data> {
  private val FIELD_NAMES: List<String> = listOf("currentuser_save_google_email")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CurrentUserSaveGoogleEmailMutation.Data {
    var _currentuser_save_google_email: CurrentUserSaveGoogleEmailMutation.CurrentUserSaveGoogleEmailField? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        // nullable() turns a JSON null into a Kotlin null without calling the inner adapter.
        // obj(true) reads the nested object in buffered form, so the inner adapter may rewind
        // inside it.
        0 -> _currentuser_save_google_email =
            SaveGoogleEmailFieldAdapter.obj(true).nullable().fromJson(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return CurrentUserSaveGoogleEmailMutation.Data(
      currentuserSaveGoogleEmail = _currentuser_save_google_email
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: CurrentUserSaveGoogleEmailMutation.Data,
  ) {
    writer.name("currentuser_save_google_email")
    SaveGoogleEmailFieldAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
        value.currentuserSaveGoogleEmail)
  }
}
