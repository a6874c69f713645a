/*
 * Writes the variables of QuestionSubscribeSaveMutation: first the subscribe input object, then
 * three image size values through KeyScalarAdapter. Each key is immediately followed by its value.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.QuestionActionInputAdapter
import app.graphql3.QuestionSubscribeSaveMutation

object QuestionSubscribeInputSerializer {
    /**
     * Every key written with p0 is followed by exactly one value write for it. A new variable
     * therefore needs both lines, kept together in this pairing.
     */
    fun writeInput(writer: r4.h_2, value: QuestionSubscribeSaveMutation,
        customScalarAdapters: n4.a0_2, withDefaultValues: Boolean) {
        writer.p0("questionSubscribeInput")
        n4.b_2.d(QuestionActionInputAdapter, false).b(writer, customScalarAdapters, value.questionSubscribeInput)

        writer.p0("sizePostTeaserM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizePostTeaserM)

        writer.p0("sizeProfilePhotoS")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoS)

        writer.p0("sizeProfilePhotoM")
        KeyScalarAdapter.b(writer, customScalarAdapters, value.sizeProfilePhotoM)
    }
}
