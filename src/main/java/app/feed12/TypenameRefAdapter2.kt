/*
 * Decodes a SizeS entry of a user-account-with-cover fragment as its __typename plus a photo
 * fragment that PhotoAdapter8 handles over the same JSON object. resolve scans for __typename,
 * rewinds, and hands the whole object to PhotoAdapter8. writeFields writes __typename and then
 * PhotoAdapter8's output, so the fragment adds its keys to the same object.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameRefAdapter2 : Resolver<UserAccountWithCoverFragment.SizeS> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserAccountWithCoverFragment.SizeS {
        var typename: String? = null
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
        }
        // The fragment fields are read again from the start of the same object.
        reader.rewind()
        val photoFragment = PhotoAdapter8.resolve(reader, customScalarAdapters)
        // The local is named typename, but the failure reports the JSON key __typename, and it is
        // checked only once the photo fragment is built.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        return UserAccountWithCoverFragment.SizeS(typename, photoFragment)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithCoverFragment.SizeS) {
        writeFields(writer, customScalarAdapters, value)
    }

    private val RESPONSE_NAMES = listOf("__typename")

    fun writeFields(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserAccountWithCoverFragment.SizeS) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        PhotoAdapter8.accept(writer, customScalarAdapters, value.photoFragment)
    }
}
