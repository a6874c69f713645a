/*
 * Converts MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions between JSON and objects. Its
 * one required field, range, is a nested object that BeforeDataAdapter32 reads and writes.
 * Resolving reads range in one pass and reports it through CoroutineFailures.fail if it never
 * appeared; writing emits the range key and delegates its value.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.MeldeTraSubscriptionsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RangeAdapter56 : Resolver<MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions {
        var range: MeldeTraSubscriptionsQuery.Range? = null
        while (true) {
            // rangeKeys has one entry, so index 0 is range and any other result from selectName
            // ends the loop.
            when (reader.selectName(rangeKeys)) {
                0 -> range = Adapters.obj(BeforeDataAdapter32).resolve(reader, customScalarAdapters) // range
                else -> break
            }
        }

        // range is read without a nullable wrapper, so it stays null here only when the key never
        // appeared in the object.
        if (range == null) {
            CoroutineFailures.fail(reader, "range")
        }

        return MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions(
            range = range
        )
    }

    /**
     * The written shape matches what resolve expects: one range key whose value is a nested
     * object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MeldeTraSubscriptionsQuery.Qualify_extend_subscriptions) {
        writer.name("range")
        Adapters.obj(BeforeDataAdapter32).accept(writer, customScalarAdapters, value.range)
    }

    private val rangeKeys = listOf("range")

}
