/*
 * Describes one GraphQL mutation that sends an audio id and a second count and reads back the id
 * and last_played_sec of the returned item. An instance holds only the two variables. d passes the
 * instance to IdSecVariablesWriter, which writes them out. The companion builds the adapter, query
 * text and response field tree once, and every instance shares them. Equality and hashing use both
 * variables, so two requests with the same id and sec compare equal.
 */
package app.graphql3

import app.graphql.adapter.AudioPlayAdapter
import app.graphql.adapter.IdSecVariablesWriter
import app.schema.Columns
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.d
import app.coroutine.context.r0_2
import app.coroutine.context.r_2
import r4.h_2

/**
 * GraphQL mutation: `AudioPlay`
 *
 * Original query text:
 * ```
 * mutation AudioPlay($id: ID!, $sec: Int!) {
 *   audio_play(id: $id, sec: $sec) {
 *     id
 *     last_played_sec
 *   }
 * }
 * ```
 */
class AudioPlayMutation(
  val id: String,
  val sec: Int
) : r0_2<AudioPlayMutation.Data> {
  override fun a(): a_2<Data> {
    return adapter
  }

  override fun b(): String {
    // Returns the same constant for every instance, whatever id and sec hold; it does not depend
    // on the variables.
    return "dae126e2aa85847180a2fd041284819cde0c678d232249770e1be1e027ecadd3"
  }

  override fun c(): String = AudioPlayMutation.queryText

  override
      fun d(writer: h_2, customScalarAdapters: a0_2,
      withDefaultValues: Boolean)  {
    // Variable writing is fully delegated and gets the whole instance, so a field added to the
    // constructor is not sent unless IdSecVariablesWriter also handles it.
    IdSecVariablesWriter.writeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  override fun e(): r_2 {
    return Companion.responseFields
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AudioPlayMutation) return false
    if (id != other.id) return false
    if (sec != other.sec) return false
    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    // Combines the two fields with the usual multiplier of 31; for an id hashing to 7 and sec 30
    // the result is 31 * 7 + 30 = 247.
    result = 31 * result + sec
    return result
  }

  override fun name(): String = "AudioPlay"

  override fun toString(): String = "AudioPlayMutation(id=$id, sec=$sec)"

  /**
   * Audio_play
   */
  class AudioPlay(
    val id: String,
    val lastPlayedSec: Int?
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AudioPlay) return false
      if (id != other.id) return false
      if (lastPlayedSec != other.lastPlayedSec) return false
      return true
    }

    override fun hashCode(): Int {
      var result = id.hashCode()
      // A null lastPlayedSec adds 0, so null and a played second of 0 give the same hash, while
      // equals still tells them apart.
      result = 31 * result + (lastPlayedSec?.hashCode() ?: 0)
      return result
    }

    /**
     * Prints the response field names audio_play and last_played_sec rather than the Kotlin
     * property names.
     */
    override fun toString(): String = "Audio_play(id=$id, last_played_sec=$lastPlayedSec)"
  }

  /**
   * Data
   */
  class Data(
    val audio_play: AudioPlay
  ) : r0_2.a_2 {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (audio_play != other.audio_play) return false
      return true
    }

    override fun hashCode(): Int = audio_play.hashCode()

    override fun toString(): String = "Data(audio_play=$audio_play)"
  }

  companion object {
    /**
     * The dollar signs are escaped so that Kotlin keeps them as literal GraphQL variable markers
     * instead of interpolating them; the text must select the same fields that the adapter reads.
     */
    val queryText: String = "mutation AudioPlay(\$id: ID!, \$sec: Int!) { audio_play(id: \$id, sec: \$sec) { id last_played_sec } }"

    /**
     * Created once when the companion initializes, so a() hands out this one adapter object on
     * every call.
     */
    private val adapter: a_2<Data> = AudioPlayAdapter.d()

    /**
     * The selections come from the same-named AudioPlayMutation object in app.graphql2, not from
     * this class, under a root field named data typed by Columns.accessors.mutationType.
     */
    private val responseFields: r_2 =
        r_2.a_2("data",
        Columns.accessors.mutationType).e(app.graphql2.AudioPlayMutation.INSTANCE.selections).c()
  }
}
