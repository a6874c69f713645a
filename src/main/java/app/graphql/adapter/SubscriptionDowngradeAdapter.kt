/*
 * Converts the data of MeldeTraSubscriptionDowngradeMutation to and from JSON. It has one required
 * field, "qualify_extend_subscription_downgrade", which TypedRefWithDataAdapter parses and writes.
 * Unlike the optional fields in neighbouring adapters, this one has no nullable wrapper. If the
 * field is absent, resolve falls through to fail instead of returning Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import app.graphql3.MeldeTraSubscriptionDowngradeMutation
import r4.JsonReader
import r4.JsonWriter

object SubscriptionDowngradeAdapter :
  Resolver<MeldeTraSubscriptionDowngradeMutation.Data> {
  private val RESPONSE_NAMES:
      List<String> =
      listOf("qualify_extend_subscription_downgrade")

  override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraSubscriptionDowngradeMutation.Data,
  ) {
    writeData(writer, customScalarAdapters, value)
  }

  override
      fun resolve(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
      MeldeTraSubscriptionDowngradeMutation.Data {
    // This starts as null only so that resolve can tell whether the field was seen. Data gets the
    // parsed value or whatever fail yields.
    var meldeTraSubscriptionDowngrade:
        MeldeTraSubscriptionDowngradeMutation.Qualify_extend_subscription_downgrade? =
        null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only recognized name, and any other result ends the loop.
        0 ->
            meldeTraSubscriptionDowngrade =
                Adapters.obj(TypedRefWithDataAdapter, true)
                    .resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, an empty object leaves the variable null, so fail(reader,
    // "qualify_extend_subscription_downgrade") is reached.
    return MeldeTraSubscriptionDowngradeMutation.Data(
        qualify_extend_subscription_downgrade = meldeTraSubscriptionDowngrade ?:
            fail(reader, "qualify_extend_subscription_downgrade"),
    )
  }

  fun writeData(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeldeTraSubscriptionDowngradeMutation.Data,
  ) {
    writer.name("qualify_extend_subscription_downgrade")
    // With no nullable wrapper here, the value written must be non-null, which matches resolve
    // treating the field as required.
    Adapters.obj(TypedRefWithDataAdapter, true).accept(writer, customScalarAdapters,
        value.qualify_extend_subscription_downgrade)
  }
}
