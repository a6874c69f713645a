/*
 * Maps the Google sponsor branch of a sponsor item between JSON and
 * SponsorItem.OnSponsorItemGoogle; the branch carries only a required stat_target string.
 */
package app.feed12

import app.feed.SponsorItem
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object StatTargetAdapter5 : Adapter<SponsorItem.OnSponsorItemGoogle> {
  private val RESPONSE_NAMES = listOf("stat_target")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SponsorItem.OnSponsorItemGoogle {
    var stat_target: String? = null

    while (true) {
      // Index 0 stores stat_target and a repeated key keeps the last value; any other result ends
      // the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // missingField throws when stat_target never appeared, so no object is built without it.
    return SponsorItem.OnSponsorItemGoogle(
        stat_target = stat_target
            ?: missingField(reader, "stat_target")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SponsorItem.OnSponsorItemGoogle
  ) {
    writer.name("stat_target")
    StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
  }
}
