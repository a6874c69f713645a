/*
 * Converts IapProductQualify.OnIapProductMeldeTraSubscription to and from JSON, where
 * IapProductQualify is the import alias of IapProductMeldeTra. fromJson takes __typename from the
 * object, rewinds, and hands the whole object to QualifyPricingAdapter for the subscription
 * fragment. write emits __typename and then lets QualifyPricingAdapter write the fragment through
 * the same writer.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import app.feed12.IapProductMeldeTra as IapProductQualify

object ArticleItemAdapter2 : Adapter<IapProductQualify.OnIapProductMeldeTraSubscription> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IapProductQualify.OnIapProductMeldeTraSubscription {
        var __typename: String? = null
        // Only index 0, which is __typename, keeps the loop going; the first other result ends it
        // and leaves the remaining keys to the rewind below.
        while (reader.selectName(FIELD_NAMES) == 0) {
            __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // The fragment fields live in the same object, so read it again from the start
        reader.rewind()
        val bannerSelectionFragment = QualifyPricingAdapter.fromJson(reader, customScalarAdapters)
        // The model's property is typename without underscores, although the JSON key read and
        // written is __typename.
        return IapProductQualify.OnIapProductMeldeTraSubscription(
            typename = __typename ?: missingField(reader, "__typename"),
            iapProductMeldeTraSubscriptionFragment = bannerSelectionFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductQualify.OnIapProductMeldeTraSubscription) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: IapProductQualify.OnIapProductMeldeTraSubscription) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        QualifyPricingAdapter.toJson(
            writer = writer,
            customScalarAdapters = customScalarAdapters,
            value = value.iapProductMeldeTraSubscriptionFragment
        )
    }
}
