/*
 * Converts values for Room columns to and from text or ints. Calendars become epoch milliseconds,
 * enums become their ordinal or name, and models and lists go through one Moshi instance that all
 * converters share. Lists of the sealed Block type use a hand-written adapter that records each
 * element's concrete class. Each to/from pair must stay the inverse of the other, because rows
 * written by one are read back by the other.
 */
package app.composer.autosave

import android.net.Uri
import android.util.Size
import com.branotix.core.model.AuthorType
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.feature.composer.post.util.Block
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.CoverBlock
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.topic.data.SaveTopicData
import com.meltatra.longtunman.manager.PhotosUploader.PhotoUploadData
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Calendar

/**
 * The type converters of the app's Room database: each column that holds more than a plain value
 * keeps it as JSON text (Moshi, through the models' generated adapters), enums as their ordinal or
 * name, and a Calendar as its epoch milliseconds. A null value gives a null column and back.
 */
class JsonConverter {
    /**
     * Only the instant survives: the Calendar's own time zone is not stored, just the decimal
     * epoch milliseconds.
     */
    fun calendarToJson(calendar: Calendar?): String? = calendar?.timeInMillis?.toString()

    /**
     * The Calendar is rebuilt in the default zone at the stored instant. Text that is not a whole
     * number makes toLong throw NumberFormatException.
     */
    fun calendarFromJson(json: String?): Calendar? =
        json?.let { Calendar.getInstance().apply { timeInMillis = it.toLong() } }

    /**
     * Stored by ordinal, so reordering or inserting AudioUploadStep constants changes the meaning
     * of rows already saved.
     */
    fun postTypeToInt(step: AudioUploadStep): Int = step.ordinal

    /**
     * An ordinal outside the enum, such as -1 or one past the last constant, reads as null instead
     * of throwing.
     */
    fun postTypeFromInt(value: Int): AudioUploadStep? = AudioUploadStep.values().getOrNull(value)

    /**
     * VideoUploadStep follows the same ordinal rule, so its constant order is part of the stored
     * format.
     */
    fun videoStatusToInt(step: VideoUploadStep): Int = step.ordinal

    fun videoStatusFromInt(value: Int): VideoUploadStep? = VideoUploadStep.values().getOrNull(value)

    fun authorTypeToInt(type: AuthorType): Int = type.ordinal

    fun authorTypeFromInt(value: Int): AuthorType? = AuthorType.values().getOrNull(value)

    /**
     * Stored by name, so renaming a constant leaves old rows unreadable: valueOf throws
     * IllegalArgumentException on an unknown name.
     */
    fun uploadStatusName(status: UploadState): String = status.name

    fun uploadStatusFromName(name: String): UploadState = UploadState.valueOf(name)

    /**
     * The adapter is taken from the shared Moshi on each call. That means Uri, Size and Calendar
     * fields inside the model use the adapters registered in the companion.
     */
    fun coverBlockToJson(value: CoverBlock?): String? = value?.let { moshi.adapter(CoverBlock::class.java).toJson(it) }

    fun coverBlockFromJson(json: String?): CoverBlock? = json?.let { moshi.adapter(CoverBlock::class.java).fromJson(it) }

    fun categoryToJson(value: Category?): String? = value?.let { moshi.adapter(Category::class.java).toJson(it) }

    fun categoryFromJson(json: String?): Category? = json?.let { moshi.adapter(Category::class.java).fromJson(it) }

    fun investDataToJson(value: InvestData?): String? = value?.let { moshi.adapter(InvestData::class.java).toJson(it) }

    fun investDataFromJson(json: String?): InvestData? = json?.let { moshi.adapter(InvestData::class.java).fromJson(it) }

    fun photoInfoToJson(value: PhotoInfo?): String? = value?.let { moshi.adapter(PhotoInfo::class.java).toJson(it) }

    fun photoInfoFromJson(json: String?): PhotoInfo? = json?.let { moshi.adapter(PhotoInfo::class.java).fromJson(it) }

    fun saveTopicListToJson(value: List<SaveTopicData>?): String? = value?.let { listAdapter<SaveTopicData>().toJson(it) }

    fun saveTopicListFromJson(json: String?): List<SaveTopicData>? = json?.let { listAdapter<SaveTopicData>().fromJson(it) }

    fun photoUploadListToJson(value: List<PhotoUploadData>?): String? = value?.let { listAdapter<PhotoUploadData>().toJson(it) }

    fun photoUploadListFromJson(json: String?): List<PhotoUploadData>? = json?.let { listAdapter<PhotoUploadData>().fromJson(it) }

    fun blockListToJson(value: List<Block>?): String? = value?.let { blockListAdapter.toJson(it) }

    fun blockListFromJson(json: String?): List<Block>? = json?.let { blockListAdapter.fromJson(it) }

    /**
     * Builds the List<T> type so that Moshi pairs its collection adapter with T's element adapter.
     * T must be reified because its class is read at run time.
     */
    private inline fun <reified T> listAdapter(): JsonAdapter<List<T>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, T::class.java))

    /**
     * Block is sealed: each block is kept as its kind (the class's simple name, in Block's package)
     * and its fields, through that class's own adapter.
     */
    private val blockListAdapter = object : JsonAdapter<List<Block>>() {
        // Each block is written as an object holding "kind" (its simple class name) and "block"
        // (its fields). kind is written first so the reader knows which adapter to use before it
        // reaches the fields.
        override fun toJson(writer: JsonWriter, value: List<Block>?) {
            writer.beginArray()
            value?.forEach { block ->
                writer.beginObject()
                // The runtime class is used rather than Block, so the subclass's own adapter
                // writes that subclass's fields.
                writer.name("kind").value(block.javaClass.simpleName)
                writer.name("block")
                @Suppress("UNCHECKED_CAST")
                (moshi.adapter(block.javaClass) as JsonAdapter<Block>).toJson(writer, block)
                writer.endObject()
            }
            writer.endArray()
        }

        // Each kind resolves to a class named Block's package plus the stored simple name. Only
        // top-level subclasses in that package can be found this way, and renaming one leaves
        // stored rows unresolvable.
        override fun fromJson(reader: JsonReader): List<Block> {
            val blocks = mutableListOf<Block>()
            reader.beginArray()
            while (reader.hasNext()) {
                var kind: Class<out Block>? = null
                var block: Block? = null
                reader.beginObject()
                while (reader.hasNext()) {
                    // Unknown names are skipped. A block read before its kind, a missing block, or
                    // a named class that is not a Block throws, so the whole list fails to load.
                    when (reader.nextName()) {
                        "kind" -> kind = Class.forName(Block::class.java.name.substringBeforeLast('.') + "." + reader.nextString())
                            .asSubclass(Block::class.java)
                        "block" -> block = moshi.adapter(kind ?: error("block before its kind")).fromJson(reader)
                        else -> reader.skipValue()
                    }
                }
                reader.endObject()
                blocks.add(block ?: error("block missing"))
            }
            reader.endArray()
            return blocks
        }
    }

    /**
     * Adapters added to the builder are consulted before Moshi's built-in ones. nullSafe writes a
     * null field as JSON null and reads JSON null back as null without reaching the adapter
     * bodies.
     */
    companion object {
        /** Uri, Size and Calendar have no adapter of their own: they are kept as their text forms. */
        private val moshi: Moshi = Moshi.Builder()
            .add(Calendar::class.java, object : JsonAdapter<Calendar>() {
                override fun toJson(writer: JsonWriter, value: Calendar?) { writer.value(value?.timeInMillis) }
                // Inside models a Calendar is a JSON number of epoch milliseconds, unlike the
                // column converter above, which stores text.
                override fun fromJson(reader: JsonReader): Calendar = Calendar.getInstance().apply { timeInMillis = reader.nextLong() }
            }.nullSafe())
            .add(Uri::class.java, object : JsonAdapter<Uri>() {
                override fun toJson(writer: JsonWriter, value: Uri?) { writer.value(value?.toString()) }
                override fun fromJson(reader: JsonReader): Uri = Uri.parse(reader.nextString())
            }.nullSafe())
            .add(Size::class.java, object : JsonAdapter<Size>() {
                override fun toJson(writer: JsonWriter, value: Size?) { writer.value(value?.toString()) }
                // Size round-trips through its toString form, width x height, which parseSize
                // accepts.
                override fun fromJson(reader: JsonReader): Size = Size.parseSize(reader.nextString())
            }.nullSafe())
            .build()
    }
}
