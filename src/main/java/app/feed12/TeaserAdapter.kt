/*
 * Reads and writes SearchItemLocationPOIFragment. readTeaser takes the caller's typename,
 * overrides it with any __typename in the object, and collects id and stat_target, then rewinds
 * and lets LocationAdapter5 read the same object into the location fragment. writeTeaser emits the
 * three scalar fields and then that fragment's output, with no field name of its own.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TeaserAdapter {

    private val RESPONSE_NAMES = listOf(
        "__typename",
        "id",
        "stat_target",
    )

    fun readTeaser(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): SearchItemLocationPOIFragment {
        var teaserUserFragment: SearchLocationItem.OnSearchItemLocationPOI? = null

        var __typename = typename
        var id: String? = null
        var stat_target: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The scalar pass has consumed the fields, so rewinding lets LocationAdapter5 read from
        // the object's start, and it runs for every typename with no type condition.
        reader.rewind()
        teaserUserFragment = LocationAdapter5.resolve(reader, customScalarAdapters)

        if (__typename == null) {
            CoroutineFailures.fail(reader, "__typename")
        }
        // These checks follow the fragment read, so a missing id or stat_target is reported only
        // after LocationAdapter5 has finished.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (stat_target == null) {
            CoroutineFailures.fail(reader, "stat_target")
        }
        return SearchItemLocationPOIFragment(
            typename = __typename!!,
            id = id,
            statTarget = stat_target,
            onSearchItemLocationPOI = teaserUserFragment,
        )
    }

    fun writeTeaser(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SearchItemLocationPOIFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.statTarget)

        LocationAdapter5.write(writer, customScalarAdapters, value.onSearchItemLocationPOI)
    }
}
