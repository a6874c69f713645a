/*
 * Converts NorroVexFragment2.User, which pairs a __typename with an account-with-cover fragment
 * taken from one JSON object. resolve reads __typename in a first pass, rewinds, and gives the
 * same object to ProfileAdapter.resolve; the field check follows. Writing goes the other way:
 * __typename first, then ProfileAdapter.toJson adds the fragment's fields.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * reads a NorroVexFragment2.User: a __typename plus the account-with-cover fragment, both from one JSON object.
 */
object TypedLinkAdapter : Resolver<NorroVexFragment2.User> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorroVexFragment2.User {
        var __typename: String? = null
        // The scan stores each matched __typename, so a repeat overwrites the earlier one, and it
        // stops on the first result other than 0.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // rewind so the fragment adapter reads the object from the start
        reader.rewind()

        val userAccountWithCoverFragment = ProfileAdapter.resolve(reader, customScalarAdapters)

        // Checked only after ProfileAdapter has consumed the object, so the fragment is parsed
        // even when __typename is absent.
        if (__typename == null) {
            CoroutineFailures.missingField(reader, "__typename")
        }

        return NorroVexFragment2.User(
            __typename = __typename,
            userAccountWithCoverFragment = userAccountWithCoverFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment2.User) {
        write(writer, customScalarAdapters, value)
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVexFragment2.User) {

        (writer.name("__typename"))
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)

        ProfileAdapter.toJson(writer, customScalarAdapters, value.userAccountWithCoverFragment)
    }
}
