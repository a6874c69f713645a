/*
 * Reads and writes a QuestionNotificationFragment as JSON. resolve loops over the object's keys
 * and stores each known key through its own adapter. It then checks that the four required fields
 * are present; only photos may be missing. write mirrors this by emitting all five keys in
 * FIELD_NAMES order, and accept simply delegates to it.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CollectionItemAdapter : Resolver<QuestionNotificationFragment> {
    /**
     * These are JSON names, indexed 0 to 4 by selectName. The branches in resolve depend on this
     * order, and "stat_target" maps to stat_target.
     */
    private val FIELD_NAMES = listOf("id", "stat_target", "title", "creator", "photos")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): QuestionNotificationFragment {
        var id: String? = null
        var stat_target: String? = null
        var title: String? = null
        var creator: QuestionNotificationFragment.Creator? = null
        var photos: QuestionNotificationFragment.Photos? = null
        // Key order in the JSON does not matter, because each index assigns its own variable. A
        // duplicate key keeps the last value.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> title = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                3 -> creator = Adapters.obj(SponsorAdapter4).resolve(reader, customScalarAdapters)
                // photos is wrapped in Adapters.nullable, so JSON null here leaves photos null
                // instead of reaching a failure.
                4 -> photos = Adapters.nullable(Adapters.obj(RangeAdapter15)).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // For example, an object with id, stat_target, title and creator but no photos builds a
        // fragment with photos = null. An object missing title goes to reader.fail("title")
        // instead.
        return QuestionNotificationFragment(
                id = id ?: reader.fail("id"),
                stat_target = stat_target ?: reader.fail("stat_target"),
                title = title ?: reader.fail("title"),
                creator = creator ?: reader.fail("creator"),
                photos = photos
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: QuestionNotificationFragment) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        writer.name("title")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.title)
        writer.name("creator")
        Adapters.obj(SponsorAdapter4).accept(writer, customScalarAdapters, value.creator)
        writer.name("photos")
        // The photos key is written even when its value is null, through the same nullable wrapper
        // used to read it.
        Adapters.nullable(Adapters.obj(RangeAdapter15)).accept(writer, customScalarAdapters, value.photos)
    }
}
