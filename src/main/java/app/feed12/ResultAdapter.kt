/*
 * Splits creator values between two adapters: pages go to TypedFragmentAdapter4 and everything
 * else goes to PageNodeAdapter, both when reading and when writing.
 */
package app.feed12

import com.apollographql.apollo3.api.json.readTypename
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

/**
 * Polymorphic adapter for SponsorPurchaseFeedCtaFragment.Creator2. It dispatches on __typename when
 * reading and on Kotlin type when writing.
 */
object ResultAdapter : Resolver<SponsorPurchaseFeedCtaFragment.Creator2> {
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseFeedCtaFragment.Creator2
    ) {
        writeValue(writer, customScalarAdapters, value as SponsorPurchaseFeedCtaFragment.Creator2)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SponsorPurchaseFeedCtaFragment.Creator2 {
        val typename = reader.readTypename()
        // Only the exact string "Page" selects TypedFragmentAdapter4. Any other typename,
        // including ones this code does not list, falls to PageNodeAdapter, so no typename is
        // rejected here. For example, "User" is read by readPageNode.
        when (typename) {
            "Page" -> return TypedFragmentAdapter4.fromJson(reader, customScalarAdapters, typename)
            else -> return PageNodeAdapter.readPageNode(reader, customScalarAdapters, typename)
        }
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SponsorPurchaseFeedCtaFragment.Creator2
    ) {
        // The branch is fixed by the class of the value rather than by any typename it carries.
        when (value) {
            is SponsorPurchaseFeedCtaFragment.PageCreator -> TypedFragmentAdapter4.toJson(writer, customScalarAdapters, value)

            is SponsorPurchaseFeedCtaFragment.OtherCreator -> PageNodeAdapter.writePageNode(writer, customScalarAdapters, value)
        }
    }
}
