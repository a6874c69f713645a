/*
 * Reads and writes IapProductMeldeTraSubscriptionQualify_extend_subscription of
 * IAPProductsMeldeTraQuery, a __typename with fields handled by TypenameMediaAdapter. Unlike the
 * Resolver-based adapters, read takes an initial __typename from its caller, scans for another,
 * rewinds, and lets TypenameMediaAdapter read the whole object. write mirrors that layout.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.graphql3.IAPProductsMeldeTraQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object TypenamedFragmentAdapter {

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, initialTypename: String): IAPProductsMeldeTraQuery.IapProductMeldeTraSubscriptionQualify_extend_subscription {
        // Seeding with initialTypename keeps the value set when the object has no __typename key;
        // a key that is present overrides it.
        var __typename: String? = initialTypename
        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding lets TypenameMediaAdapter read from the start of the same object.
        reader.rewind()
        val onIapProductMeldeTraSubscription = TypenameMediaAdapter.resolve(reader, customScalarAdapters)
        return (__typename ?: CoroutineFailures.missingField(reader, "__typename")).let {
            IAPProductsMeldeTraQuery.IapProductMeldeTraSubscriptionQualify_extend_subscription(
                __typename = it,
                onIapProductMeldeTraSubscription = onIapProductMeldeTraSubscription
            )
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IAPProductsMeldeTraQuery.IapProductMeldeTraSubscriptionQualify_extend_subscription) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        TypenameMediaAdapter.toJson(writer, customScalarAdapters, value.onIapProductMeldeTraSubscription)
    }

    private val TYPENAME_KEYS = AbstractQueueBase.keys("__typename")
}
