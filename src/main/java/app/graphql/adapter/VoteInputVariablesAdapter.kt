/*
 * Writes the variables of QuestionVoteSaveMutation as named fields. "voteInput" goes through a
 * wrapped QuestionInputAdapter, and three size values follow, each written by
 * KeyScalarAdapter.writeValue. This object only writes.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.adapter2.QuestionInputAdapter
import app.graphql3.QuestionVoteSaveMutation

internal object VoteInputVariablesAdapter {
  fun write(
    writer: r4.h_2,
    value: QuestionVoteSaveMutation,
    customScalarAdapters: n4.a0_2,
    withDefaults: Boolean
  ) {
    writer.p0("voteInput")
    // QuestionInputAdapter is wrapped by n4.b_2.d with the arguments false, 1 and null before
    // voteInput is passed to it.
    n4.b_2.d(QuestionInputAdapter, false, 1, null).b(writer, customScalarAdapters,
        value.voteInput)
    writer.p0("sizePostTeaserM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePostTeaserM)
    writer.p0("sizeProfilePhotoS")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoS)
    writer.p0("sizeProfilePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizeProfilePhotoM)
  }
}
