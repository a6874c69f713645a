/*
 * Converts SeriesStatsFragment.Click to and from a JSON object of ten nullable integer counts.
 * fromJson keeps one local per key, fills it by the index selectName returns, and builds Click
 * from whatever was found. writeData emits all ten keys in the same order. No key is required, so
 * a key the object lacks leaves its count null.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ReactionCountsAdapter : Adapter<SeriesStatsFragment.Click> {
  /**
   * Positions here must match the when branches in fromJson. Index 3 is "photo" and is stored in
   * photo, so inserting a name earlier in the list would shift every later branch onto the wrong
   * field.
   */
  private val RESPONSE_NAMES = listOf(
    "reaction",
    "profile",
    "follow",
    "photo",
    "link",
    "share",
    "bookmark",
    "others",
    "comment",
    "diamond"
  )

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesStatsFragment.Click,
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SeriesStatsFragment.Click {
    var reaction:Int? = null
    var profile:Int? = null
    var follow:Int? = null
    var photo:Int? = null
    var link:Int? = null
    var share:Int? = null
    var bookmark:Int? = null
    var others:Int? = null
    var comment:Int? = null
    var diamond:Int? = null

    // If a key appears twice, the later value overwrites the earlier one.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> reaction = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        1 -> profile = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        2 -> follow = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        3 -> photo = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        4 -> link = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        5 -> share = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        6 -> bookmark = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        7 -> others = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        8 -> comment = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        9 -> diamond = NullableIntAdapter.fromJson(reader, customScalarAdapters)

        else -> break
      }
    }

    // Unlike the adapters that call missingField, this one never fails on a missing count, and all
    // ten counts may be null.
    return SeriesStatsFragment.Click(
      reaction = reaction,
      profile = profile,
      follow = follow,
      photo = photo,
      link = link,
      share = share,
      bookmark = bookmark,
      others = others,
      comment = comment,
      diamond = diamond
    )
  }

  /**
   * Writes name and value pairs only and relies on the caller having opened the object.
   */
  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SeriesStatsFragment.Click,
  ) {
    // Null counts are written as JSON null rather than skipped, so the output carries all ten
    // names.
    writer.name("reaction")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.reaction)
    writer.name("profile")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.profile)
    writer.name("follow")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.follow)
    writer.name("photo")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.photo)
    writer.name("link")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.link)
    writer.name("share")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.share)
    writer.name("bookmark")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.bookmark)
    writer.name("others")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.others)
    writer.name("comment")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.comment)
    writer.name("diamond")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.diamond)
  }
}
