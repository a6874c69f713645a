/*
 * Maps MeldeTraSubscriptionDowngradeMutation's Qualify_extend_subscription_downgrade to and from
 * JSON, as a __typename string plus a MeldeTraSubscriptionFragment handled by SubscriptionAdapter.
 * resolve takes __typename in one pass, rewinds, and lets SubscriptionAdapter read the whole
 * object into the fragment. accept writes __typename and lets SubscriptionAdapter continue in the
 * same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.MeldeTraSubscriptionFragment
import app.feed12.SubscriptionAdapter
import app.graphql3.MeldeTraSubscriptionDowngradeMutation.Qualify_extend_subscription_downgrade
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedRefWithDataAdapter: Resolver<Qualify_extend_subscription_downgrade> {
    private val responseNames: List<String> = AbstractQueueBase.e("__typename")
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Qualify_extend_subscription_downgrade {
        var typename: String? = null

        // The loop stores the type name and exits at the first selectName result other than 0. A
        // missing __typename still lets the fragment be read before missingField is reached,
        // because the fragment call comes first.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    reader.rewind()
                    val meldeTraSubscriptionFragment: MeldeTraSubscriptionFragment = SubscriptionAdapter.resolve(reader, customScalarAdapters)
                    return Qualify_extend_subscription_downgrade(
                            __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                            meldeTraSubscriptionFragment = meldeTraSubscriptionFragment
                    )
                }
            }
        }
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Qualify_extend_subscription_downgrade) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        SubscriptionAdapter.write(writer, customScalarAdapters, value.meldeTraSubscriptionFragment)
    }
}
