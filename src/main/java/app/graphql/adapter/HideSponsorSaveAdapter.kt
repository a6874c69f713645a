/*
 * Converts the response data of HideSponsorSaveMutation to and from JSON. Its one required field,
 * hide_sponsor_save, holds an object that TargetAdapter3 handles. The obj() wrapper adds the
 * surrounding braces, so TargetAdapter3 only deals with the fields inside them.
 */
package app.graphql.adapter

import app.graphql3.HideSponsorSaveMutation
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.obj

object HideSponsorSaveAdapter : Adapter<HideSponsorSaveMutation.Data> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HideSponsorSaveMutation.Data {
    var hideSponsorSave: HideSponsorSaveMutation.Hide_sponsor_save? = null

    // Reads keys until selectName matches none in RESPONSE_NAMES. If the key repeats, each match
    // reassigns, so the last value wins.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hideSponsorSave = TargetAdapter3.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, missingField fails the parse instead of building Data.
    return HideSponsorSaveMutation.Data(
        hide_sponsor_save = hideSponsorSave ?: missingField(reader, "hide_sponsor_save")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: HideSponsorSaveMutation.Data) {
    writer.name("hide_sponsor_save")
    TargetAdapter3.obj().toJson(writer, customScalarAdapters, value.hide_sponsor_save)

  }

  private val RESPONSE_NAMES = listOf(
      "hide_sponsor_save"
  )
}
