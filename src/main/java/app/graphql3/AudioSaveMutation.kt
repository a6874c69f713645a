/*
 * Models the AudioSave GraphQL mutation as a value object: the constructor key is written out as
 * the $key variable by KeyInputAdapter in d(), and the reply is read through the shared adapter
 * into AudioSaveData, which wraps an AudioSaveResult carrying the id that audio_save returns. The
 * document text, adapter and response field tree live in the companion, so every instance shares
 * them and only key differs between instances.
 */
package app.graphql3

import app.schema.Columns
import app.graphql.adapter.AudioSaveAdapter
import app.graphql.adapter.KeyInputAdapter
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

class AudioSaveMutation(
  @get:JvmName("key")
  val key: String,
) : r0_2<AudioSaveMutation.AudioSaveData> {
  // Adapter that reads the response data
  override fun a(): a_2<AudioSaveData> = adapter

  // Hash identifying the operation
  override fun b(): String = "bb8fca00ac7d78ee2835fb4c560947111b481d862a1a9ad02467c986fe6290d6"

  // Operation document
  override fun c(): String = OPERATION_DOCUMENT

  // Writes the operation variables
  override fun d(
    writer: h_2,
    customScalarAdapters: a0_2,
    withDefaultValues: Boolean,
  ): Unit = KeyInputAdapter.writeValue(writer, this, customScalarAdapters, withDefaultValues)

  // Root "data" field
  override fun e(): r_2 = responseFields

  /**
   * Equality and hashing depend only on key, so two mutations built with the same key compare
   * equal and hash alike, which lets them stand in for each other as map keys.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudioSaveMutation) return false
    if (key != other.key) return false
    return true
  }

  override fun hashCode(): Int = key.hashCode()

  /**
   * Returns the same name that OPERATION_DOCUMENT declares after the mutation keyword.
   */
  override fun name(): String = """AudioSave"""

  override fun toString(): String = """AudioSaveMutation(key=$key)"""

  class AudioSaveData(
    val audioSave: AudioSaveResult,
  ) : r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AudioSaveData) return false
      if (audioSave != other.audioSave) return false
      return true
    }

    override fun hashCode(): Int = audioSave.hashCode()

    override fun toString(): String = """AudioSaveData(audioSave=$audioSave)"""
  }

  class AudioSaveResult(
    @get:JvmName("id")
    val id: String,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AudioSaveResult) return false
      if (id != other.id) return false
      return true
    }

    override fun hashCode(): Int = id.hashCode()

    override fun toString(): String = """Audio_save(id=$id)"""
  }

  companion object {
    /**
     * A getter, so the string is rebuilt on each read; ${'$'} puts a literal dollar sign into the
     * text, which keeps $key a GraphQL variable instead of Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation AudioSave(${'$'}key: String!) { audio_save(key: ${'$'}key) { id } }"

    private val adapter: a_2<AudioSaveData> = b_2.d(AudioSaveAdapter, false)

    /**
     * Fully qualified because the simple name AudioSaveMutation inside this file resolves to this
     * app.graphql3 class, not to the app.graphql2 object that holds the selections.
     */
    private val responseFields: r_2 =
        r_2.a_2("data", Columns.mutationType).e(app.graphql2.AudioSaveMutation.INSTANCE.selections).c()

  }
}
