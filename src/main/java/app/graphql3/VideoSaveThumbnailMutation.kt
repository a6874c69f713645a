/*
 * Sets a video's thumbnail through the VideoSaveThumbnail GraphQL mutation and reads back only the
 * video's id. The companion builds the adapter and root field once, and the overrides return those
 * shared values. d() hands the two ID variables to VideoThumbnailWriter.
 */
package app.graphql3

import app.graphql.adapter.VideoSaveThumbnailAdapter
import app.graphql.adapter.VideoThumbnailWriter
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * Both properties are required ID variables in document(): videoId binds to id and thumbnailId to
 * thumbnail.
 */
data class VideoSaveThumbnailMutation(
    val videoId: String,
    val thumbnailId: String,
) : r0_2<VideoSaveThumbnailMutation.Data> {
    companion object MutationDocument {
        private val adapter: a_2<Data> = b_2.d(VideoSaveThumbnailAdapter, false)

        /**
         * Rooted at Columns.accessors.mutationType rather than a query type, using selections from the
         * app.graphql2 class of the same name.
         */
        private val rootField: r_2 = r_2.a_2("data", Columns.accessors.mutationType).e(app.graphql2.VideoSaveThumbnailMutation.INSTANCE.selections).c()

        fun document(): String = "mutation VideoSaveThumbnail(\$videoId: ID!, \$thumbnailId: ID!) { video_save_thumbnail(id: \$videoId, thumbnail: \$thumbnailId) { id } }"
    }

    override fun a(): a_2<Data> = adapter

    // Hash identifying this operation's document
    override fun b(): String = "33e40d089b65215691f680c77904b10116427498ca074aff95c29f51deed3979"

    override fun c(): String = document()

    override fun d(writer: h_2, customScalarAdapters: a0_2, withDefaultValues: Boolean) {
        // All variable serialisation happens in VideoThumbnailWriter; the writer and flags pass
        // through unchanged.
        VideoThumbnailWriter.write(writer, this, customScalarAdapters, withDefaultValues)
    }

    override fun e(): r_2 = rootField

    override fun name(): String = "VideoSaveThumbnail"

    /**
     * video_save_thumbnail is non-null here, unlike topic in the query's Data, and its name
     * matches the mutation field in document().
     */
    data class Data(
        val video_save_thumbnail: VideoSaveThumbnail,
    ) : n4.r0_2.a_2

    data class VideoSaveThumbnail(
        val id: String,
    )
}
