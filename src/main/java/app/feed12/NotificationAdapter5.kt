/*
 * Converts ArticleAudioFragment.Creator to and from JSON. The value keeps the object's
 * `__typename` next to fields that PageOrUserAdapter3 reads from, and writes to, the same JSON
 * object. Reading scans for the type name, rewinds, and then lets the fragment adapter parse the
 * whole object.
 */
package app.feed12

import app.coroutine.context.Resolver
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NotificationAdapter5 : Resolver<ArticleAudioFragment.Creator> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAudioFragment.Creator) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written after the type name, into the same object rather than
        // a nested one.
        PageOrUserAdapter3.accept(writer, customScalarAdapters, value.accountShortFragment)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAudioFragment.Creator {
        var typename: String? = null

        // The loop stops at the first name other than `__typename`. If the type name does not come
        // before the other fields, typename stays null and the check below fails the read.
        loop@ while(true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // Go back to the start of the object so the fragment adapter sees every field.
        reader.rewind()

        val fields = PageOrUserAdapter3.resolve(reader, customScalarAdapters)

        // A missing type name is reported only after the fragment adapter has consumed the object.
        if (typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }

        return ArticleAudioFragment.Creator(typename, fields)
    }

}
