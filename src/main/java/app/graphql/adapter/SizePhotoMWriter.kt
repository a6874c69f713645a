/*
 * Writes the sizePhotoM entry of an InterstitialAdQuery to JSON, writing the name and then handing
 * the value to KeyScalarAdapter.
 */
package app.graphql.adapter

import app.adapter2.KeyScalarAdapter
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.InterstitialAdQuery
import com.apollographql.apollo3.api.json.JsonWriter

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object SizePhotoMWriter {
  fun writeSizePhotoM(
    writer: JsonWriter,
    value: InterstitialAdQuery,
    customScalarAdapters: CustomScalarAdapters,
    omittingNeutralityPolicy: Boolean
  ) {
    // The name must come before the value so the writer pairs them as one object entry.
    writer.name("sizePhotoM")
    KeyScalarAdapter.writeValue(writer, customScalarAdapters, value.sizePhotoM)
  }
}
