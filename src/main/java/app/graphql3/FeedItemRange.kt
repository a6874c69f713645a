package app.graphql3

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.FeedItemAdapter42
import app.feed12.FeedQueryData
import r4.JsonReader
import r4.JsonWriter

/**
 * A feed of the cursor form (TopicFeed, LocationCategory, ExploreMenu): its range holds the items,
 * each the node read through the feed item fragment, and nextCursor, the id to page on from (null
 * at the end). The documents alias the server's range fields (before, data) to these names.
 */
data class FeedItemFeed(val range: FeedItemRange)

data class FeedItemRange(val nextCursor: String?, val items: List<FeedItemEdge>)

data class FeedItemEdge(val node: FeedQueryData)

/** The feed's selection, as the documents ask for it. */
const val FEED_ITEM_FEED_SELECTION: String =
    "feed { range(before: \$before, limit: \$limit) { nextCursor: before items: data { __typename ...FeedItemFragment } } }"

object FeedItemFeedAdapter : Resolver<FeedItemFeed> {
    private val RESPONSE_NAMES = listOf("range")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemFeed {
        var range: FeedItemRange? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> range = Adapters.obj(FeedItemRangeAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedItemFeed(range ?: n4.f_2.a(reader, "range"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemFeed) {
        writer.name("range")
        Adapters.obj(FeedItemRangeAdapter).accept(writer, customScalarAdapters, value.range)
    }
}

object FeedItemRangeAdapter : Resolver<FeedItemRange> {
    private val RESPONSE_NAMES = listOf("nextCursor", "items")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemRange {
        var nextCursor: String? = null
        var items: List<FeedItemEdge>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> nextCursor = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                1 -> items = Adapters.list(Adapters.obj(FeedItemEdgeAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return FeedItemRange(nextCursor, items ?: n4.f_2.a(reader, "items"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemRange) {
        writer.name("nextCursor")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.nextCursor)
        writer.name("items")
        Adapters.list(Adapters.obj(FeedItemEdgeAdapter, true)).accept(writer, customScalarAdapters, value.items)
    }
}

/** Each item is one feed item object: the node is the fragment read from it whole. */
object FeedItemEdgeAdapter : Resolver<FeedItemEdge> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedItemEdge =
        FeedItemEdge(FeedItemAdapter42.resolve(reader, customScalarAdapters))

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedItemEdge) =
        FeedItemAdapter42.accept(writer, customScalarAdapters, value.node)
}

/** The photo-size variables of the feed item fragment, in the order the feed queries take them. */
val FEED_SIZE_NAMES: List<String> = listOf("sizeSeriesCoverM", "sizeProfilePhotoS", "sizeProfilePhotoM", "sizeProfileCoverS",
    "sizeProfileCoverM", "sizePhotoM", "sizeCommentPhotoM", "sizePostTeaserM")

const val FEED_SIZE_VARIABLES: String = "\$sizeSeriesCoverM: PhotoSize!, \$sizeProfilePhotoS: PhotoSize!, \$sizeProfilePhotoM: PhotoSize!, " +
    "\$sizeProfileCoverS: PhotoSize!, \$sizeProfileCoverM: PhotoSize!, \$sizePhotoM: PhotoSize!, \$sizeCommentPhotoM: PhotoSize!, \$sizePostTeaserM: PhotoSize!"

/** Writes the paging and identity variables (each only when Present) and the eight photo sizes. */
fun writeFeedVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    before: n4.y0_2<String?>,
    asUser: n4.y0_2<String?>,
    asPage: n4.y0_2<String?>,
    sizes: List<app.schema.PhotoSize>,
) {
    for ((name, value) in listOf("before" to before, "asUser" to asUser, "asPage" to asPage)) {
        if (value is n4.y0_2.c_2<*>) {
            Adapters.NullableStringAdapter.toJson(writer.name(name), customScalarAdapters, value.a as String?)
        }
    }
    FEED_SIZE_NAMES.zip(sizes).forEach { (name, size) ->
        app.adapter2.KeyScalarAdapter.b(writer.name(name), customScalarAdapters, size)
    }
}

/** What the feed queries (TopicFeed, LocationCategory, ExploreMenu) read their feed from: an object's id and its feed. */
data class IdFeed(val id: String, val feed: FeedItemFeed)

object IdFeedAdapter : Resolver<IdFeed> {
    private val RESPONSE_NAMES = listOf("id", "feed")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IdFeed {
        var id: String? = null
        var feed: FeedItemFeed? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> feed = Adapters.obj(FeedItemFeedAdapter).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return IdFeed(id ?: n4.f_2.a(reader, "id"), feed ?: n4.f_2.a(reader, "feed"))
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IdFeed) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("feed")
        Adapters.obj(FeedItemFeedAdapter).accept(writer, customScalarAdapters, value.feed)
    }
}

/** A feed query's data adapter: its one field, [name], an [IdFeed] or null; [data] builds the data, [field] reads it back. */
class IdFeedDataAdapter<D>(
    private val name: String,
    private val data: (IdFeed?) -> D,
    private val field: (D) -> IdFeed?,
) : Resolver<D> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): D {
        var value: IdFeed? = null
        while (true) {
            when (reader.selectName(listOf(name))) {
                0 -> value = Adapters.nullable(Adapters.obj(IdFeedAdapter)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        return data(value)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: D) {
        writer.name(name)
        Adapters.nullable(Adapters.obj(IdFeedAdapter)).accept(writer, customScalarAdapters, field(value))
    }
}
