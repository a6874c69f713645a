/*
 * Writes the variables of a FeedRelateQuery as name and value pairs. Five optional ids and limit
 * appear only when they are n4.y0_2.c_2 instances, while loadFeedPreview and eight image size keys
 * are written on every call. Each name string matches the property whose value follows it, and the
 * optional fields share the n4.b_2.e wrapper around their scalar adapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.FeedRelateQuery

object ArticleCommentsVariablesWriter {

    fun write(writer: r4.h_2, value: FeedRelateQuery, customScalarAdapters: n4.a0_2, withDefaults: Boolean) {
        // When articleId holds any other kind of value, neither the "articleId" name nor a value
        // is written, so the output has no entry for it. The same holds for the four checks below.
        if (value.articleId is n4.y0_2.c_2<*>) {
            writer.p0("articleId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.articleId)
        }
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        if (value.limit is n4.y0_2.c_2<*>) {
            writer.p0("limit")
            // limit goes through n4.b_2.k while the id fields use n4.b_2.i, so moving a field
            // between these groups also means changing the inner adapter.
            n4.b_2.e(n4.b_2.k).d(writer, customScalarAdapters, value.limit)
        }
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage)
        }
        writer.p0("loadFeedPreview")
        n4.b_2.f.b(writer, customScalarAdapters, value.loadFeedPreview)
        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.p0("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
