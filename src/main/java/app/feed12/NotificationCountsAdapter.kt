/*
 * Reads and writes a flat JSON object of ten integer counters as a StatSponsorClickFragment.
 * resolve fills one local for each key it finds, in whatever order the keys arrive, and accept
 * writes them back in the fixed list order. No counter is required, so an empty object yields a
 * fragment whose ten values are all null.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.NullableIntAdapter
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationCountsAdapter : Resolver<StatSponsorClickFragment> {

  /**
   * selectName returns a position in this list, and branches 0 to 9 below rely on it: "bookmark"
   * is 0 and "share" is 9. Inserting or reordering a name here shifts every branch after it.
   */
  private val FIELD_NAMES = listOf(
      "bookmark", "comment", "diamond", "follow", "link", "others", "photo", "profile", "reaction",
      "share"
    )

  override fun resolve(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): StatSponsorClickFragment {
    var bookmark: Int? = null
    var comment: Int? = null
    var diamond: Int? = null
    var follow: Int? = null
    var link: Int? = null
    var others: Int? = null
    var photo: Int? = null
    var profile: Int? = null
    var reaction: Int? = null
    var share: Int? = null

    // Any result outside 0 to 9 ends the loop. A key read twice keeps its last value.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> bookmark = NullableIntAdapter.resolve(reader, customScalarAdapters)
        1 -> comment = NullableIntAdapter.resolve(reader, customScalarAdapters)
        2 -> diamond = NullableIntAdapter.resolve(reader, customScalarAdapters)
        3 -> follow = NullableIntAdapter.resolve(reader, customScalarAdapters)
        4 -> link = NullableIntAdapter.resolve(reader, customScalarAdapters)
        5 -> others = NullableIntAdapter.resolve(reader, customScalarAdapters)
        6 -> photo = NullableIntAdapter.resolve(reader, customScalarAdapters)
        7 -> profile = NullableIntAdapter.resolve(reader, customScalarAdapters)
        8 -> reaction = NullableIntAdapter.resolve(reader, customScalarAdapters)
        9 -> share = NullableIntAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // The arguments are positional, so their order must follow the fragment's constructor rather
    // than the list above.
    return StatSponsorClickFragment(
      bookmark, comment, diamond, follow, link, others, photo, profile, reaction, share
    )
  }

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StatSponsorClickFragment
  ) {
    // Every one of the ten keys is written, including those whose value is null, and
    // NullableIntAdapter is left to encode that null.
    writer.name("bookmark")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.bookmark)
    writer.name("comment")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.comment)
    writer.name("diamond")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.diamond)
    writer.name("follow")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.follow)
    writer.name("link")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.link)
    writer.name("others")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.others)
    writer.name("photo")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.photo)
    writer.name("profile")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.profile)
    writer.name("reaction")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.reaction)
    writer.name("share")
    NullableIntAdapter.accept(writer, customScalarAdapters, value.share)
  }
}
