/*
 * Converts SponsorInvoiceQuery.Data, whose one field "sponsor_invoice" is a nullable object that
 * FragmentWithTypenameAdapter reads and writes. accept writes the key and then delegates. resolve
 * collects the field before it builds Data.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.SponsorInvoiceQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorInvoiceAdapter : Resolver<SponsorInvoiceQuery.Data> {
    private val FIELD_NAMES: List<String> = listOf("sponsor_invoice")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorInvoiceQuery.Data) {
        writer.name("sponsor_invoice")
        Adapters.nullable(Adapters.obj(FragmentWithTypenameAdapter, true)).accept(writer, customScalarAdapters, value.sponsorInvoice)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorInvoiceQuery.Data {
        var sponsorInvoice: SponsorInvoiceQuery.SponsorInvoice? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Either a JSON null or an absent key yields a Data with sponsorInvoice set to
                // null. This adapter does not call CoroutineFailures for that case.
                0 -> sponsorInvoice = Adapters.nullable(Adapters.obj(FragmentWithTypenameAdapter, true)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        return SponsorInvoiceQuery.Data(sponsorInvoice)
    }
}
