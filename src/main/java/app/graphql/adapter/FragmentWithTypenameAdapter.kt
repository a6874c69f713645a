/*
 * Builds a SponsorInvoice from an object that carries a "__typename" alongside the fields of a
 * fragment. resolve first scans for the type name, then rewinds the reader and lets
 * InvestPaymentAdapter read the whole object again for the fragment. accept writes "__typename"
 * and then lets the fragment adapter add its own fields to the same object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters.StringAdapter
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.InvestPaymentAdapter
import app.graphql3.SponsorInvoiceQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object FragmentWithTypenameAdapter : Resolver<SponsorInvoiceQuery.SponsorInvoice> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceQuery.SponsorInvoice {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragment reads the same object again from its start
        reader.rewind()
        val fragment = InvestPaymentAdapter.resolve(reader, customScalarAdapters)
        return SponsorInvoiceQuery.SponsorInvoice(
                __typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
                fragment = fragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceQuery.SponsorInvoice) {
        writer.name("__typename")
        StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        InvestPaymentAdapter.toJson(writer, customScalarAdapters, value.fragment)
    }
}
