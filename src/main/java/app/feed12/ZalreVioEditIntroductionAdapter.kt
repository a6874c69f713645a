/*
 * Reads and writes an edit record. read always fills the photo fragment, and fills the
 * introduction fragment only when its type condition holds. read takes the typename found by the
 * caller and reads four own fields in one pass, then rewinds before each fragment so that each
 * fragment adapter starts at the beginning of the same object. write emits the own fields and then
 * each fragment's fields into the same object, skipping the introduction when it is null.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes ZalreVioEditPhotoZalreVioFragment: four own fields, the photo fragment, and an
 * introduction fragment that is read only when the typename matches.
 */
object ZalreVioEditIntroductionAdapter {

    private val RESPONSE_NAMES = listOf<String>(
        "__typename",
        "id",
        "updated_time",
        "updater"
    )

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ZalreVioEditPhotoZalreVioFragment {
        // Starts from the caller's typename. A __typename field in the object replaces it, so the
        // object's own value wins.
        var __typename: String? = typename

        var id: String? = null

        var updated_time: Calendar? = null

        var updater: ZalreVioEditModels.UpdaterAccount? = null

        var onZalreVioEditPhoto: ZalreVioEditModels.ZalreVioEditPhoto? = null

        var onZalreVioEditIntroduction: ZalreVioEditModels.ZalreVioEditIntroduction? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)!!
                // updated_time is read by the Calendar adapter registered for DateType in
                // customScalarAdapters, and write uses the same lookup, so both directions share
                // one date format.
                2 -> updated_time = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)!!
                3 -> updater = Adapters.obj(TypenameNodeAdapter2, true).resolve(reader, customScalarAdapters)!!
                else -> break
            }
        }

        __typename = __typename ?: throw IllegalStateException("__typename was not found")

        // Returns to the object's start before the photo fragment, because the field loop has
        // already consumed the object.
        reader.rewind()

        // The photo fragment is read for every typename, so onZalreVioEditPhoto is always set.
        onZalreVioEditPhoto = FromToPhotosAdapter.resolve(reader, customScalarAdapters)

        // check the typename
        if (TypeConditions.of("ZalreVioEditIntroduction")
                .matches(customScalarAdapters.variables, __typename!!, customScalarAdapters.deferredFragmentIds, null)
        ) {
            // If the type condition does not match, onZalreVioEditIntroduction stays null, and
            // write then leaves it out.
            reader.rewind()

            // This read relies on the rewind just above, since FromToPhotosAdapter has already
            // read through the object.
            onZalreVioEditIntroduction = RangeAdapter22.resolve(reader, customScalarAdapters)
        }

        // Required own fields are checked only after both fragments are read, so an error inside a
        // fragment surfaces before a missing id, updated_time or updater.
        if (id == null){
            CoroutineFailures.fail(reader, "id")
        }

        if (updated_time == null){
            CoroutineFailures.fail(reader, "updated_time")
        }

        if (updater == null){
            CoroutineFailures.fail(reader, "updater")
        }

        return ZalreVioEditPhotoZalreVioFragment(
            __typename = __typename, id = id, updated_time = updated_time, updater = updater,
            onZalreVioEditPhoto = onZalreVioEditPhoto, onZalreVioEditIntroduction = onZalreVioEditIntroduction
        )
    }

    /**
     * Keys are written in RESPONSE_NAMES order. No object is opened here, so the caller must
     * already have one open.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ZalreVioEditPhotoZalreVioFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("updated_time")
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.updated_time)
        writer.name("updater")
        Adapters.obj(TypenameNodeAdapter2, true).accept(writer, customScalarAdapters, value.updater)
        // Fragment fields follow the own fields directly, photo first and then introduction, in
        // the same order that read consumes them.
        FromToPhotosAdapter.toJson(writer, customScalarAdapters, value.onZalreVioEditPhoto)
        if (value.onZalreVioEditIntroduction != null) {
            RangeAdapter22.toJson(writer, customScalarAdapters, value.onZalreVioEditIntroduction)
        }
    }
}
