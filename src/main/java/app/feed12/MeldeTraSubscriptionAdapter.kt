/*
 * Reads and writes a page object made of a __typename, an optional qualify_extend_subscription
 * object, and the fields that AccountAdapter parses from the same JSON object. fromJson first
 * collects its two own keys, then rewinds so that AccountAdapter can parse the whole object again
 * from its start. write emits the two keys and then lets AccountAdapter add its fields to the same
 * object.
 */
package app.feed12

import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object MeldeTraSubscriptionAdapter : Adapter<PageMeldeTraSubscriptionFragment> {

    private val RESPONSE_NAMES = listOf("__typename", "qualify_extend_subscription")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageMeldeTraSubscriptionFragment {
        var typename: String? = null
        var meldeTraSubscription: PageMeldeTraSubscriptionFragment.Qualify_extend_subscription? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // The true flag makes obj read the nested object in buffered form. nullable()
                // turns a JSON null into a null field, which the constructor accepts.
                1 -> meldeTraSubscription = TypenameWrapperAdapter13.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads its fields again from the start of the object
        reader.rewind()
        // This needs a reader that supports rewind. It runs before the __typename check, so a
        // failure inside the fragment is reported before a missing __typename.
        val pageOnAccountFragment = AccountAdapter.fromJson(reader, customScalarAdapters)

        if (typename == null) { missingField(reader, "__typename") }
        return PageMeldeTraSubscriptionFragment(
            __typename = typename,
            qualify_extend_subscription = meldeTraSubscription,
            pageOnAccountFragment = pageOnAccountFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageMeldeTraSubscriptionFragment) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageMeldeTraSubscriptionFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("qualify_extend_subscription")
        TypenameWrapperAdapter13.obj(true).nullable().toJson(writer, customScalarAdapters, value.qualify_extend_subscription)
        // No key name is written here, so AccountAdapter's fields go straight into the current
        // object, just as fromJson read them from it.
        AccountAdapter.write(writer, customScalarAdapters, value.pageOnAccountFragment)
    }
}
