/*
 * Maps the Data root of MeldeTraSubscriptionRenewMutation to and from JSON; the required object
 * under "qualify_extend_subscription_renew" is read and written by TypenameFragmentPairAdapter
 * inside Adapters.obj.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.MeldeTraSubscriptionRenewMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SubscriptionRenewAdapter :
    Resolver<MeldeTraSubscriptionRenewMutation.Data> {
  private object RESPONSE_NAMES {
    /**
     * The key matches the Data property qualify_extend_subscription_renew but not the local
     * variable meldeTraSubscriptionRenew; the string is repeated in the failure call and in
     * accept.
     */
    public val RESPONSE_NAMES: List<String> = listOf("qualify_extend_subscription_renew")
  }

  public override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MeldeTraSubscriptionRenewMutation.Data {
    var meldeTraSubscriptionRenew: MeldeTraSubscriptionRenewMutation.MeldeTraSubscriptionRenew? =
        null
    while(true) {
      when (reader.a1(RESPONSE_NAMES.RESPONSE_NAMES)) {
        // No Adapters.nullable wrapper is used here, unlike the optional roots in this package,
        // which fits the non-null field that the check below enforces.
        0 -> meldeTraSubscriptionRenew =
            Adapters.obj(TypenameFragmentPairAdapter, true).resolve(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appeared, the variable is still null and CoroutineFailures.fail is called
    // with the key name.
    return MeldeTraSubscriptionRenewMutation.Data(
      qualify_extend_subscription_renew = if (meldeTraSubscriptionRenew == null)
          CoroutineFailures.fail(reader, "qualify_extend_subscription_renew") else meldeTraSubscriptionRenew
    )
  }

  public override fun accept(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MeldeTraSubscriptionRenewMutation.Data,
  ) {
    writer.p0("qualify_extend_subscription_renew")
    Adapters.obj(TypenameFragmentPairAdapter, true).accept(writer, customScalarAdapters,
        value.qualify_extend_subscription_renew)
  }
}
