/*
 * Converts an Activity2.Creator to and from a JSON object that carries __typename plus the fields
 * of an account fragment. resolve scans the object for __typename, rewinds the reader, and then
 * lets PageOrUserAdapter3 read the same object again for the fragment. writeValue writes the same
 * two parts in the same order.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ActivityFragmentAdapter : Resolver<Activity2.Creator> {

    /**
     * selectName returns the position of a matched name in this list, so index 0 stands for
     * "__typename".
     */
    private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Creator) = writeValue(writer, customScalarAdapters, value)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Creator {
        var typename: String? = null
        // The scan ends at the first index other than 0, which leaves typename null if the object
        // has no __typename.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding returns to the start of the object so the fragment adapter also sees fields
        // the scan moved past.
        reader.rewind()
        val accountShortFragment = PageOrUserAdapter3.resolve(reader, customScalarAdapters)
        // When no __typename was read, the value comes from CoroutineFailures.missingField
        // instead.
        return Activity2.Creator(typename ?: CoroutineFailures.missingField(reader, "__typename"), accountShortFragment,)
    }

    /**
     * Writes no object start or end itself, so the caller must already have opened the object that
     * receives these fields.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Creator) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        // The fragment's fields go into the same object as __typename, matching how resolve reads
        // both from one object.
        PageOrUserAdapter3.toJson(writer, customScalarAdapters, value.accountShortFragment)
    }

}
