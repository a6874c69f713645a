/*
 * Converts a NotificationSeriesShareFragment.Series to and from a JSON object. resolve looks only
 * for __typename, rewinds, and then lets IdProfileAdapter read the series info fragment from that
 * same object. writeValue writes __typename first and then the fragment's fields into the same
 * object, in the same order resolve reads them.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object FragmentTypenameAdapter5 : Resolver<NotificationSeriesShareFragment.Series> {

    /**
     * Index 0 from selectName means "__typename", and any other index ends the scan.
     */
    private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSeriesShareFragment.Series) = writeValue(writer, customScalarAdapters, value)
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationSeriesShareFragment.Series {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without this rewind, IdProfileAdapter would start wherever the scan ended and miss
        // fields that come before that point.
        reader.rewind()
        val seriesNotificationInfoFragment = IdProfileAdapter.resolve(reader, customScalarAdapters)
        // A missing __typename is not replaced by a default. Its value comes from
        // CoroutineFailures.missingField.
        return NotificationSeriesShareFragment.Series(
            typename = typename ?: CoroutineFailures.missingField(reader, "__typename"),
            seriesNotificationInfoFragment = seriesNotificationInfoFragment,
        )
    }

    /**
     * Opens and closes no object. Fields are added to whatever object the caller has started.
     */
    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NotificationSeriesShareFragment.Series) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        // Writes the fragment fields right after __typename, flattened into the same object rather
        // than nested under a name.
        IdProfileAdapter.toJson(writer, customScalarAdapters, value.seriesNotificationInfoFragment)
    }

}
