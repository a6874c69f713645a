/*
 * Reads BusinessQuery.Business from one JSON object twice. A first pass keeps only __typename,
 * then the reader is rewound and ConfigDataAdapter parses the same object into businessFragment.
 * accept writes __typename and then passes the fragment to ConfigDataAdapter.write, so both
 * directions use the same fragment adapter.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ConfigDataAdapter
import app.graphql3.BusinessQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object ReferenceAdapter : Resolver<BusinessQuery.Business> {
    private val FIELD_NAMES = AbstractQueueBase.of("__typename")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BusinessQuery.Business {
        var typename: String? = null
        // FIELD_NAMES lists only __typename, so this loop stops at the first selectName result
        // other than 0.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }

        // Rewind so the fragment adapter reads the object from its start.
        reader.rewind()
        val businessFragment = ConfigDataAdapter.resolve(reader, customScalarAdapters)

        // This check follows the fragment read, so a missing __typename is reported only after
        // ConfigDataAdapter has run.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")

        return BusinessQuery.Business(
            __typename = typename, 
            businessFragment = businessFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BusinessQuery.Business) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        ConfigDataAdapter.write(writer, customScalarAdapters, value.businessFragment)
    }
}
