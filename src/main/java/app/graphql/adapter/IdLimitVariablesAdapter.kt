/*
 * Writes QuestionArticlesQuery variables into a writer. id and limit come first. asUser, asPage
 * and beforeId follow, each only when it is an n4.y0_2.c_2 instance. Eight size keys then follow
 * through KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.QuestionArticlesQuery

object IdLimitVariablesAdapter {
    fun write(writer: r4.h_2, value: QuestionArticlesQuery, customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        // The key written is id, but its value comes from the questionId property, so the key and
        // the property name differ and must be kept in step separately.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.questionId)
        writer.p0("limit")
        n4.b_2.b.b(writer, customScalarAdapters, value.limit)
        // Each of the three following values is skipped, key included, when it is not an
        // n4.y0_2.c_2 instance.
        if (value.asUser is n4.y0_2.c_2<*>) {
            writer.p0("asUser")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asUser)
        }
        if (value.asPage is n4.y0_2.c_2<*>) {
            writer.p0("asPage")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.asPage)
        }
        if (value.beforeId is n4.y0_2.c_2<*>) {
            writer.p0("beforeId")
            n4.b_2.e(n4.b_2.i).d(writer, customScalarAdapters, value.beforeId)
        }
        // The eight size keys have no presence check. Every call writes all of them in this order,
        // from sizeSeriesCoverM to sizePostTeaserM.
        writer.p0("sizeSeriesCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeSeriesCoverM)
        writer.p0("sizeProfileCoverS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverS)
        writer.p0("sizeProfileCoverM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfileCoverM)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizeCommentPhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeCommentPhotoM)
        writer.p0("sizePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    }
}
