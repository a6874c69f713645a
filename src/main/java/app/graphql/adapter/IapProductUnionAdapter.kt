/*
 * Maps the one-time qualify items of IAPProductsMeldeTraQuery to one of two Kotlin types and back.
 * Reading looks at __typename first and passes both the reader and that typename to the chosen
 * delegate. Writing ignores any typename and picks the delegate by the runtime class of the value:
 * IapProductMeldeTraOneTimeQualify_extend_one_time goes to TypenameFragmentReader and
 * OtherQualify_extend_one_time goes to ProductQualifyFragmentAdapter.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.IAPProductsMeldeTraQuery.IapProductMeldeTraOneTimeQualify_extend_one_time
import app.graphql3.IAPProductsMeldeTraQuery.OneTimeQualifyItem
import app.graphql3.IAPProductsMeldeTraQuery.OtherQualify_extend_one_time
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object IapProductUnionAdapter : Resolver<OneTimeQualifyItem> {
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OneTimeQualifyItem) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OneTimeQualifyItem {
        // Pick the concrete adapter by __typename
        val typename = reader.readTypename()
        // Only "IapProductMeldeTraOneTime" reads through TypenameFragmentReader; every other
        // typename falls back to ProductQualifyFragmentAdapter.
        return if (typename == "IapProductMeldeTraOneTime") {
            // The string comparison is exact, so a typename that differs only in letter case takes
            // the fallback branch below.
            TypenameFragmentReader.read(reader, customScalarAdapters, typename)
        } else {
            ProductQualifyFragmentAdapter.read(reader, customScalarAdapters, typename)
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OneTimeQualifyItem) {
        // Only the class is checked here, so a value of neither listed type matches no branch and
        // nothing is written.
        when (value) {
            is IapProductMeldeTraOneTimeQualify_extend_one_time -> TypenameFragmentReader.write(writer, customScalarAdapters, value)
            is OtherQualify_extend_one_time -> ProductQualifyFragmentAdapter.write(writer, customScalarAdapters, value)
        }
    }
}
