/*
 * Converts MeldeTraSubscriptionsQuery.Data to and from JSON. The single key
 * qualify_extend_subscriptions is read and written through RangeAdapter56 as a plain object with
 * no nullable wrapper, so the field is required.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.MeldeTraSubscriptionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** Data of MeldeTraSubscriptionsQuery: the required qualify_extend_subscriptions, read by RangeAdapter56. */
object QualifySubscriptionsAdapter : Resolver<MeldeTraSubscriptionsQuery.Data> {
    private val FIELD_NAMES = listOf("qualify_extend_subscriptions")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionsQuery.Data {
        var subscriptions: MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions? = null
        // The loop runs once for each qualify_extend_subscriptions key it meets (index 0) and
        // stops at any other result, keeping the last value read.
        while (reader.selectName(FIELD_NAMES) == 0) {
            subscriptions = Adapters.obj(RangeAdapter56).resolve(reader, customScalarAdapters)
        }
        // A response without the key is reported through CoroutineFailures.fail under that key's
        // name.
        return MeldeTraSubscriptionsQuery.Data(
            subscriptions ?: CoroutineFailures.fail(reader, "qualify_extend_subscriptions")
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionsQuery.Data) {
        writer.name("qualify_extend_subscriptions")
        Adapters.obj(RangeAdapter56).accept(writer, customScalarAdapters, value.qualify_extend_subscriptions)
    }
}
