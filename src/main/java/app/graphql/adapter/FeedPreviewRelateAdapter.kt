/*
 * Maps the root data of FeedRelateQuery, where feed_preview may be null and feed_relate is
 * required. Each is an object read by its own adapter, RangeAdapter15 and RangeAdapter18. resolve
 * accepts the two keys in any order, and writeFeed writes them back as feed_preview then
 * feed_relate.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.coroutine.context.nullable
import app.coroutine.context.obj
import app.graphql3.FeedRelateQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object FeedPreviewRelateAdapter : Resolver<FeedRelateQuery.Data> {
    private val fieldNames = AbstractQueueBase.names("feed_preview", "feed_relate")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRelateQuery.Data) {
        writeFeed(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FeedRelateQuery.Data {
        var feed_preview: FeedRelateQuery.FeedPreview? = null
        var feed_relate: FeedRelateQuery.FeedRelate? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Unlike feed_relate below, this field is wrapped in nullable, and the result
                // passes unchanged into Data.feedPreview.
                0 -> feed_preview = nullable(obj(RangeAdapter15)).resolve(reader, customScalarAdapters)
                1 -> feed_relate = obj(RangeAdapter18).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only feed_relate is checked here, so a missing feed_preview leaves feedPreview null
        // without error.
        return FeedRelateQuery.Data(
            feedPreview = feed_preview,
            feedRelate = feed_relate ?: reader.fail("feed_relate")
        )
    }

    fun writeFeed(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedRelateQuery.Data) {
        writer.name("feed_preview")
        // This is the same adapter chain as in resolve, so a null feedPreview is accepted on write
        // as well.
        nullable(obj(RangeAdapter15)).accept(writer, customScalarAdapters, value.feedPreview)
        writer.name("feed_relate")
        obj(RangeAdapter18).accept(writer, customScalarAdapters, value.feedRelate)
    }
}
