/*
 * Writes the variables of QuestionSaveEditMutation: id as a string through n4.b_2.a, questionInput
 * through SearchInputAdapter, and three image size values through KeyScalarAdapter.writeValue.
 * Every field is written on each call, in the fixed order shown, with each name emitted by p0 just
 * before its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.SearchInputAdapter
import app.graphql3.QuestionSaveEditMutation

internal object QuestionInputAdapter2 {
    fun write(
        writer: r4.h_2,
        value: QuestionSaveEditMutation,
        customScalarAdapters: n4.a0_2,
        withDefaults: Boolean
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("questionInput")
        // questionInput uses the same n4.b_2.d(..., false, 1, null) wrapping that the response
        // adapters here apply to nested objects.
        n4.b_2.d(SearchInputAdapter, false, 1, null).b(writer, customScalarAdapters, value.questionInput)
        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
