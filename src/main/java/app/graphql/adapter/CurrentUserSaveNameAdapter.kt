/*
 * Turns the JSON object of the save-name mutation's response into CurrentUserSaveNameData and
 * writes it back. Reading and writing wrap ProfileFragmentAdapter in the same nullable and obj
 * chain, so the two directions stay symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.CurrentUserSaveNameMutation.CurrentUserSaveNameData
import app.graphql3.CurrentUserSaveNameMutation.CurrentUserSaveNameField
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads the data of CurrentUserSaveNameMutation: the nullable currentuser_save_name field, whose
 * object ProfileFragmentAdapter reads.
 */
object CurrentUserSaveNameAdapter : Resolver<CurrentUserSaveNameData> {
  private val RESPONSE_NAMES = listOf("currentuser_save_name")

  /**
   * The loop runs until selectName returns anything but 0. A repeated currentuser_save_name key
   * overwrites the earlier value. A missing key leaves the field null and does not reach any
   * failure call, since nothing here is required.
   */
  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CurrentUserSaveNameData {
    var currentuserSaveName: CurrentUserSaveNameField? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> currentuserSaveName = Adapters.nullable(Adapters.obj(ProfileFragmentAdapter, true))
            .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    return CurrentUserSaveNameData(currentuserSaveName = currentuserSaveName)
  }

  /**
   * Always writes the name, even when currentuserSaveName is null. It emits no object start or end
   * of its own.
   */
  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CurrentUserSaveNameData) {
    writer.name("currentuser_save_name")
    Adapters.nullable(Adapters.obj(ProfileFragmentAdapter, true))
        .accept(writer, customScalarAdapters, value.currentuserSaveName)
  }
}
