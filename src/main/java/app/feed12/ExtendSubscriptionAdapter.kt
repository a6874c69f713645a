/*
 * Converts an in-app product object to and from IapProductMeldeTraOneTimeFragment2. The object
 * carries only "__typename" and "id" as its own keys, plus two fragment spreads. fromJson collects
 * the two keys, rewinds to parse the one-time spread for every typename, and parses the
 * subscription spread only for a matching type. toJson writes the two keys, then the one-time
 * spread fields, then the subscription spread when it is present.
 */
package app.feed12

import com.apollographql.apollo3.api.json.JsonWriter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import app.feed12.IapProductMeldeTra.OnIapProductMeldeTraSubscription as SubscriptionQualifyData
import app.feed12.IapProductMeldeTra.OnIapProductMeldeTraOneTime as OneTimeQualifyData

/**
 * Reads and writes IapProductMeldeTraOneTimeFragment2 as one JSON object. The order of
 * fieldNames fixes the index each key gets in fromJson.
 */
object ExtendSubscriptionAdapter {

    /**
     * selectName returns 0 for "__typename" and 1 for "id", and any other result leads to the else
     * branch.
     */
    private val fieldNames = AbstractQueueBase.of("__typename", "id")

    fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
        typename: String,
    ): IapProductMeldeTraOneTimeFragment2 {
        // The caller's typename is the starting value, and a "__typename" key in the object
        // replaces it.
        var typename: String? = typename
        var id: String? = null
        var onSubscriptionQualify: SubscriptionQualifyData? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters) as String
                else -> {
                    val localTypeName = typename
                    checkNotNull(localTypeName) { "__typename was not found" }
                    // Fragment spreads are parsed again from the start of the same object
                    reader.rewind()
                    // The one-time spread is parsed unconditionally and cast to the non-null
                    // OneTimeQualifyData.
                    val onOneTimeQualify = TypenameAndMsFragmentAdapter.resolve(
                            reader,
                        customScalarAdapters
                    ) as OneTimeQualifyData
                    if (TypeConditions.matches(
                            TypeConditions.of("IapProductMeldeTraSubscription"),
                            customScalarAdapters.variables,
                            localTypeName,
                            customScalarAdapters.executionContext,
                            null
                        )
                    ) {
                        // The rewind is repeated because the one-time parse has already read
                        // through the object. This parse runs only when TypeConditions.matches
                        // accepts localTypeName against "IapProductMeldeTraSubscription", and
                        // otherwise onSubscriptionQualify stays null.
                        reader.rewind()
                        onSubscriptionQualify = ArticleItemAdapter2.resolve(
                                reader,
                            customScalarAdapters
                        ) as SubscriptionQualifyData
                    }
                    // id is the only required key checked here, and the missing-key report uses
                    // its JSON name.
                    if (id == null) {
                        CoroutineFailures.fail(reader, "id")
                    }
                    // The arguments are positional, so their order (typename, id, one-time part,
                    // subscription part) must match the constructor's parameter order.
                    return IapProductMeldeTraOneTimeFragment2(
                        localTypeName,
                        id,
                        onOneTimeQualify,
                        onSubscriptionQualify
                    )
                }
            }
        }
    }

    fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: IapProductMeldeTraOneTimeFragment2,
    ) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        // value.meldeTra holds the one-time spread and is always written, which matches its
        // unconditional parse in fromJson.
        TypenameAndMsFragmentAdapter.write(writer, customScalarAdapters, value.meldeTra)
        if (value.onSubscriptionQualify != null) {
            ArticleItemAdapter2.write(writer, customScalarAdapters, value.onSubscriptionQualify)
        }
    }
}
