/*
 * Converts the review_location_delete mutation result between its response form and
 * ReviewLocationDeleteMutation.Data, with LocationWrapperAdapter2 handling the nested object. The
 * field is required: the adapter is used through n4.b_2.c alone, with no n4.b_2.b wrapper of the
 * kind the optional fields elsewhere use.
 */
package app.graphql.adapter

import app.graphql3.ReviewLocationDeleteMutation

object ReviewLocationDeleteAdapter : n4.a_2<ReviewLocationDeleteMutation.Data> {
    private val RESPONSE_NAMES = listOf("review_location_delete")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): ReviewLocationDeleteMutation.Data {
        var reviewLocationDelete: ReviewLocationDeleteMutation.Review_location_delete? = null
        // A repeated review_location_delete field overwrites the earlier value.
        while (reader.a1(RESPONSE_NAMES) == 0) {
            reviewLocationDelete = n4.b_2.c(LocationWrapperAdapter2, true).a(reader, customScalarAdapters)
        }
        // An absent review_location_delete falls back to n4.f_2.a with the reader and that name,
        // rather than passing null.
        return ReviewLocationDeleteMutation.Data(
            review_location_delete = reviewLocationDelete ?: n4.f_2.a(reader, "review_location_delete")
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ReviewLocationDeleteMutation.Data,
    ) {
        writer.p0("review_location_delete")
        n4.b_2.c(LocationWrapperAdapter2, true).b(writer, customScalarAdapters, value.review_location_delete)
    }
}
