/*
 * Reads and writes an ArticleStatsFragment.Click made of ten optional integer counts, one per key
 * in RESPONSE_NAMES. resolve keeps each count null until its key appears and never rejects a
 * missing key. writeCounts emits all ten keys in list order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ReactionCountsAdapter2 : Resolver<ArticleStatsFragment.Click> {
    /**
     * Ten keys, indices 0 to 9, each tied to one when branch and one constructor argument; adding
     * a key needs a new variable, branch, constructor argument and write step.
     */
    private val RESPONSE_NAMES: List<String> = AbstractQueueBase.names("reaction", "profile", "follow", "photo", "link", "share", "bookmark", "others", "comment", "diamond")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Click) {
        writeCounts(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleStatsFragment.Click {
        // All ten start null, so a key absent from the JSON leaves its count null; for example,
        // {"reaction": 4} gives reaction 4 and nine nulls.
        var reaction: Int? = null
        var profile: Int? = null
        var follow: Int? = null
        var photo: Int? = null
        var link: Int? = null
        var share: Int? = null
        var bookmark: Int? = null
        var others: Int? = null
        var comment: Int? = null
        var diamond: Int? = null
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply assigns.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Every count is read with NullableIntAdapter into an Int?, matching the nullable
                // fields of Click.
                0 -> reaction = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                1 -> profile = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                2 -> follow = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                3 -> photo = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                4 -> link = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                5 -> share = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                6 -> bookmark = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                7 -> others = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                8 -> comment = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                9 -> diamond = Adapters.NullableIntAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // No required-key check follows the loop, so an empty object {} yields a Click with all
        // ten counts null.
        return ArticleStatsFragment.Click(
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
     * Keys are written in the order of RESPONSE_NAMES, null counts included, so a Click with every
     * count null still produces all ten keys.
     */
    fun writeCounts(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleStatsFragment.Click) {
        writer.name("reaction")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.reaction)

        writer.name("profile")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.profile)

        writer.name("follow")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.follow)

        writer.name("photo")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.photo)

        writer.name("link")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.link)

        writer.name("share")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.share)

        writer.name("bookmark")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.bookmark)

        writer.name("others")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.others)

        writer.name("comment")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.comment)

        writer.name("diamond")
        Adapters.NullableIntAdapter.accept(writer, customScalarAdapters, value.diamond)
    }
}
