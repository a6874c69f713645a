/*
 * Reads and writes the result of ReactionBlockSaveMutation, a single required boolean under the
 * JSON key "reaction_block_save" that maps to the reactionBlockSave property.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.ReactionBlockSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object ReactionBlockSaveAdapter :
    Resolver<ReactionBlockSaveMutation.ReactionBlockSaveData> {
  private object RESPONSE_NAMES {
    /**
     * This key is spelled differently from the Kotlin property, and the same string also appears
     * in the failure call and in accept, so all three places must change together.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reaction_block_save")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReactionBlockSaveMutation.ReactionBlockSaveData {
    var reactionBlockSave: Boolean? = null
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        0 -> reactionBlockSave =
            Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // Boolean? separates a missing key from false: only null reaches CoroutineFailures.fail, and a
    // false that was read is kept.
    return ReactionBlockSaveMutation.ReactionBlockSaveData(
      reactionBlockSave = if (reactionBlockSave == null) CoroutineFailures.fail(reader, "reaction_block_save") else
          reactionBlockSave
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReactionBlockSaveMutation.ReactionBlockSaveData,
  ) {
    writer.p0("reaction_block_save")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.reactionBlockSave)
  }
}
