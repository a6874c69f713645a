/*
 * Reads and writes the top-level data of MeldeTraSubscriptionCancelMutation, which holds one
 * object under the JSON key "qualify_extend_subscription_cancel". That object's fields are handled
 * by TypenameWithFragmentAdapter4 wrapped in Adapters.obj. The same wrapping is used for reading
 * and writing, so the two stay symmetric.
 */
package app.graphql.adapter

import app.coroutine.context.fail

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.MeldeTraSubscriptionCancelMutation
import r4.JsonReader
import r4.JsonWriter

object MeldeTraSubscriptionCancelAdapter : Resolver<MeldeTraSubscriptionCancelMutation.Data> {
  private val RESPONSE_NAMES = listOf("qualify_extend_subscription_cancel")

  override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionCancelMutation.Data {
    var meldeTraSubscriptionCancel: MeldeTraSubscriptionCancelMutation.QualifyCancelResult? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The object is treated as non-nullable here, since no Adapters.nullable wrapper is
        // applied.
        0 -> meldeTraSubscriptionCancel = Adapters.obj(TypenameWithFragmentAdapter4, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the key never appeared, the top-level fail function receives the JSON name, not the
    // Kotlin property name.
    return MeldeTraSubscriptionCancelMutation.Data(
      meldeTraSubscriptionCancel = meldeTraSubscriptionCancel ?: fail(reader, "qualify_extend_subscription_cancel"),
    )
  }

  override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionCancelMutation.Data) {
    writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionCancelMutation.Data) {
    writer.name("qualify_extend_subscription_cancel")
    Adapters.obj(TypenameWithFragmentAdapter4, true).accept(writer, customScalarAdapters, value.meldeTraSubscriptionCancel)
  }
}
