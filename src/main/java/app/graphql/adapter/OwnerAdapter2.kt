/*
 * Builds the Business of SyteVanBillingBrareNixQuery from one JSON object in two passes. The first
 * pass keeps only __typename; the reader is then rewound and ConfigDataAdapter reads the same
 * object as businessFragment. Writing emits __typename and then calls ConfigDataAdapter.write with
 * the fragment.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.ConfigDataAdapter
import app.graphql3.SyteVanBillingBrareNixQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.AbstractQueueBase

object OwnerAdapter2 : Resolver<SyteVanBillingBrareNixQuery.Business> {
    private val FIELD_NAMES = AbstractQueueBase.of("__typename")
    
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SyteVanBillingBrareNixQuery.Business {
        var typename: String? = null
        // Only __typename is in FIELD_NAMES, so this loop stops at the first selectName result
        // other than 0.
        while (reader.selectName(FIELD_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }

        // Rewind so the fragment adapter reads the object from its start.
        reader.rewind()
        val businessFragment = ConfigDataAdapter.resolve(reader, customScalarAdapters)

        // This check comes after the fragment read, so ConfigDataAdapter runs even when __typename
        // is missing, before fail is called.
        if (typename == null) CoroutineFailures.fail(reader, "__typename")

        return SyteVanBillingBrareNixQuery.Business(
            __typename = typename, 
            businessFragment = businessFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SyteVanBillingBrareNixQuery.Business) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // Neither method opens or closes an object, so __typename and the fragment's output share
        // the object the caller has opened.
        ConfigDataAdapter.write(writer, customScalarAdapters, value.businessFragment)
    }
}
