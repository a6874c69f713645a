/*
 * Converts SponsorPurchase to and from a JSON object with id, title and sponsor keys. resolve
 * gathers the fields in any order until the names run out, requires id and title, and lets sponsor
 * stay null. accept writes the three fields back in a fixed order, sending sponsor through the
 * nullable-wrapped SponsorItemAdapter4 in both directions.
 */
package app.feed12

import app.feed12.ReviewedSponsorFragment.Sponsor

import app.feed12.ReviewedSponsorFragment.SponsorPurchase
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.nullable
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsoredItemAdapter : Resolver<SponsorPurchase> {
    /**
     * Indexes here drive resolve: 0 is id, 1 is title, 2 is sponsor.
     */
    private val FIELD_NAMES = AbstractQueueBase.namesOf("id", "title", "sponsor")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): SponsorPurchase {
        var id: String? = null
        var title: String? = null
        var sponsor: Sponsor? = null
        
            while(true) {
                var index = reader.selectName(FIELD_NAMES)
                when(index) {
                    0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    1 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                    // sponsor is read through nullable(), matching accept, and is never checked at
                    // the end. An object without it still yields a SponsorPurchase whose sponsor
                    // is null.
                    2 -> sponsor = Adapters.adapterOf(SponsorItemAdapter4, true).nullable().resolve(reader, customScalarAdapters)
                    else -> {
                        // Only id and title are required; each missing one goes to
                        // CoroutineFailures.fail under its JSON name, id first.
                        if (id == null) {
                            CoroutineFailures.fail(reader, "id")
                        }
                        if (title == null) {
                            CoroutineFailures.fail(reader, "title")
                        }
                        return SponsorPurchase(id, title, sponsor)
                    }
                }
            }
        
    }
    
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchase
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("title")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.title)
        writer.name("sponsor")
        Adapters.adapterOf(SponsorItemAdapter4, true).nullable().accept(writer, customScalarAdapters, value.sponsor)
    }
}
