/*
 * Writes the variables of CommentArticleSaveCreateMutation. Seven identifier-style fields are
 * optional: each is emitted only when its value is an n4.y0_2.c_2, and then through
 * n4.b_2.e(n4.b_2.i). The five size fields that follow are written on every call through
 * KeyScalarAdapter.writeValue. The order of the p0 calls fixes the order of names in the output.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.CommentArticleSaveCreateMutation

internal object ReportInputAdapter2 {
    fun write(
        writer: r4.h_2,
        value: CommentArticleSaveCreateMutation,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean
    ) {
        // When articleId is not an n4.y0_2.c_2, neither p0 nor the value write is called, so the
        // name is left out of the output.
        if (value.articleId is n4.y0_2.c_2<*>) {
            writer.p0("articleId")
            // The cast matches the type test just made, so d receives the value as n4.y0_2.c_2.
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.articleId as n4.y0_2.c_2)
        }
        // blockId, parentId, comment, photoId, asUser and asPage repeat the articleId check one by
        // one, so any subset of the seven can appear.
        if (value.blockId is n4.y0_2.c_2<*>) {
            writer.p0("blockId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.blockId as n4.y0_2.c_2)
        }
        if (value.parentId is n4.y0_2.c_2<*>) {
            writer.p0("parentId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.parentId as n4.y0_2.c_2)
        }
        if (value.comment is n4.y0_2.c_2<*>) {
            writer.p0("comment")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.comment as n4.y0_2.c_2)
        }
        if (value.photoId is n4.y0_2.c_2<*>) {
            writer.p0("photoId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.photoId as n4.y0_2.c_2)
        }
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser as n4.y0_2.c_2)
        }
        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage as n4.y0_2.c_2)
        }
        // From here on there is no presence check; each size field is written on every call.
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
