/*
 * Writes the six variables of QuestionQuery in a fixed order: id via n4.b_2.a, loadTopics via
 * n4.b_2.f, maxTopicPerContent via n4.b_2.b, then three size variables via KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.graphql3.QuestionQuery

object TopicsVariablesWriter {
    fun writeVariables(
            writer: r4.h_2,
            value: QuestionQuery,
            customScalarAdapters: n4.a0_2,
            withDefaultValues: Boolean,
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("loadTopics")
        n4.b_2.f.b(writer, customScalarAdapters, value.loadTopics)
        writer.p0("maxTopicPerContent")
        n4.b_2.b.b(writer, customScalarAdapters, value.maxTopicPerContent)
        // sizeProfilePhotoM, sizePostTeaserM and sizeProfilePhotoS all use KeyScalarAdapter, and
        // each is named through writer.p0 right before its value.
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)
    }
}
