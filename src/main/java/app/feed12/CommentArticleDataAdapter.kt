/*
 * Reads and writes an in-app product entry as its __typename plus an
 * onIapProductMeldeTraSubscription part, both taken from one JSON object. read starts from a
 * typename the caller already knows, scans for __typename, then rewinds so TypenameAdapter10 can
 * parse the same object from its start. write puts both parts into an object the caller has
 * already opened.
 */
package app.feed12

import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField

object CommentArticleDataAdapter {
    private val RESPONSE_NAMES = listOf("__typename")
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typeName: String): MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionIap_product {
        // It starts from the typeName the caller passed in. A __typename found later in the stream
        // replaces it.
        var `__typename`: String? = typeName

        while (true) {
            // Index 0 is __typename. Any other result ends the scan for listed names and builds
            // the result.
            reader.selectName(RESPONSE_NAMES).also {
                when (it) {
                    0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
                    else ->{
                        // the fragment is read from the start of the same object
                        reader.rewind()
                        val commentArticleFragment= TypenameAdapter10.fromJson(reader, customScalarAdapters)

                        return MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionIap_product(
                            __typename = `__typename` ?: missingField(reader, "__typename"),
                            onIapProductMeldeTraSubscription = commentArticleFragment
                        )
                    }
                }
            }
        }
    }
    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MeldeTraSubscriptionFragment.IapProductMeldeTraSubscriptionIap_product,
    ) {
        // There is no beginObject or endObject here, so __typename and then TypenameAdapter10's
        // fields go into the caller's open object, in that order.
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TypenameAdapter10.toJson(writer, customScalarAdapters, value.onIapProductMeldeTraSubscription)
    }
}
