/*
 * Converts the single count field of UserFollowingSummaryFragment.UserFollowings to and from JSON.
 * resolve collects count with Adapters.IntAdapter and builds the object; accept delegates to
 * writeValue, which writes the key and the integer back.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import r4.JsonReader
import r4.JsonWriter

object CountAdapter15 : Resolver<UserFollowingSummaryFragment.UserFollowings> {
    private val RESPONSE_NAMES = listOf("count")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFollowingSummaryFragment.UserFollowings) = writeValue(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserFollowingSummaryFragment.UserFollowings {
        var count: kotlin.Int? = null
        // count is read each time selectName returns 0, and the last value is kept. If the key
        // never appears, count stays null and is handed to CoroutineFailures.missingField below.
        while (reader.selectName(RESPONSE_NAMES) == 0) {
            count = Adapters.IntAdapter
                .resolve(reader, customScalarAdapters)
        }

        if (count == null) CoroutineFailures.missingField(reader, "count")
        return UserFollowingSummaryFragment.UserFollowings(
                count = count)
    }

    fun writeValue(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserFollowingSummaryFragment.UserFollowings) {
        writer.name("count")
        Adapters.IntAdapter.accept(writer, customScalarAdapters, value.count)

    }
}
