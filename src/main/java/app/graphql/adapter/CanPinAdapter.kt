/*
 * Reads and writes the JSON object for FollowTopicSaveMutation.Auth, which has one boolean field,
 * can_pin. resolve walks the object's names with selectName and decodes can_pin through the shared
 * boolean adapter. If the field never appears, resolve reports it through CoroutineFailures.fail.
 * accept hands off to writeValue, which emits the name and then the value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.FollowTopicSaveMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER", "UnusedVariable", "NestedLambdaShadowedImplicitParameter", "ReplaceManualRangeWithIndicesCalls")
object CanPinAdapter : Resolver<FollowTopicSaveMutation.Auth> {
  /**
   * selectName returns the position of a matched name in this list, so index 0 in resolve's when
   * branch means can_pin.
   */
  private val CAN_PIN_FIELD_NAMES: List<String> = AbstractQueueBase.singletonListOf("can_pin")

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FollowTopicSaveMutation.Auth) {
    writeValue(writer, customScalarAdapters, value)
  }

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FollowTopicSaveMutation.Auth {
    var canPin: Boolean? = null

    while (true) {
      // A repeated can_pin matches index 0 again and overwrites the earlier value; any other
      // result ends the loop.
      when (reader.selectName(CAN_PIN_FIELD_NAMES)) {
        0 -> canPin = Adapters.BooleanAdapter.resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    if (canPin == null) {
      CoroutineFailures.fail(reader, "can_pin")
    }
    return FollowTopicSaveMutation.Auth(canPin)
  }

  fun writeValue(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FollowTopicSaveMutation.Auth
  ) {
    writer.name("can_pin")
    Adapters.BooleanAdapter.accept(writer, customScalarAdapters, value.can_pin)
  }
}
