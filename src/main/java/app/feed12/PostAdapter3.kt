/*
 * Maps a comment-article fragment between JSON and CommentArticleFragment. resolve walks the
 * object by name and sends strings to the built-in string adapters, status to HashScalarAdapter
 * and created_time to whatever Calendar adapter is registered for DateType. Each nested object
 * goes to its own adapter, and six required fields are checked before the result is built.
 * writeValue writes all thirteen fields back in list order with the same adapters, and accept
 * forwards to it.
 */
package app.feed12

import app.adapter2.HashScalarAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.schema.CommentArticleStatus
import app.schema.DateType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.util.Calendar

object PostAdapter3 : Resolver<CommentArticleFragment> {
    /**
     * Thirteen names whose positions 0 to 12 are the branch numbers in resolve; adding or
     * reordering a name means renumbering the when.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "stat_target",
        "block",
        "status",
        "created_time",
        "content",
        "creator",
        "parent",
        "auth",
        "photo",
        "reaction",
        "teaser_reactions",
        "options"
    )

    /**
     * Each local stays null until its name is seen; names may arrive in any order, and a repeated
     * name overwrites the earlier value.
     */
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommentArticleFragment {
        var id: String? = null
        var stat_target: String? = null
        var block: String? = null
        var status: CommentArticleStatus? = null
        var created_time: Calendar? = null
        var content: String? = null
        var creator: CommentArticleFragment.Creator? = null
        var parent: CommentArticleFragment.Parent? = null
        var auth: CommentArticleFragment.Auth? = null
        var photo: CommentArticleFragment.Photo? = null
        var reaction: CommentArticleFragment.Reaction? = null
        var teaser_reactions: CommentArticleFragment.Teaser_reactions? = null
        var options: CommentArticleFragment.Options? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            1 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
            // block and content use the nullable string adapter and are not checked below, so
            // either may be null or absent.
            2 -> block = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
            3 -> status = HashScalarAdapter.resolve(reader, customScalarAdapters)
            // The Calendar conversion comes from customScalarAdapters, so the accepted format
            // depends on the adapter registered for DateType.type.
            4 -> created_time = customScalarAdapters.adapterFor<Calendar>(DateType.type).resolve(reader, customScalarAdapters)
            5 -> content = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
            6 -> creator = Adapters.nonNullWith(TypenameAdapter23, true).resolve(reader, customScalarAdapters)
            // Optional objects use nullable(nonNull(...)): a JSON null gives null, and otherwise
            // the inner adapter reads the object.
            7 -> parent = Adapters.nullable(Adapters.nonNull(ItemStatusAdapter)).resolve(reader, customScalarAdapters)
            8 -> auth = Adapters.nullable(Adapters.nonNull(PermissionsAdapter8)).resolve(reader, customScalarAdapters)
            9 -> photo = Adapters.nullable(Adapters.nonNull(ImageAdapter4)).resolve(reader, customScalarAdapters)
            10 -> reaction = Adapters.nullable(Adapters.nonNull(ActionAdapter)).resolve(reader, customScalarAdapters)
            // Unlike its neighbours, teaser_reactions has no nullable wrapper, and it is among the
            // required fields checked below.
            11 -> teaser_reactions = Adapters.nonNull(ActionsCountAdapter).resolve(reader, customScalarAdapters)
            12 -> options = Adapters.nullable(Adapters.nonNull(HiddenAdapter)).resolve(reader, customScalarAdapters)
            else -> {
              // Six fields are required: id, stat_target, status, created_time, creator and
              // teaser_reactions. The other seven may be missing, so a payload holding only those
              // six still builds a fragment.
              if (id == null) {
                CoroutineFailures.fail(reader, "id")
              }
              if (stat_target == null) {
                CoroutineFailures.fail(reader, "stat_target")
              }
              if (status == null) {
                CoroutineFailures.fail(reader, "status")
              }
              if (created_time == null) {
                CoroutineFailures.fail(reader, "created_time")
              }
              if (creator == null) {
                CoroutineFailures.fail(reader, "creator")
              }
              if (teaser_reactions == null) {
                CoroutineFailures.fail(reader, "teaser_reactions")
              }
              return CommentArticleFragment(
                 id = id,
                stat_target = stat_target,
                block = block,
                status = status,
                created_time = created_time,
                content = content,
                creator = creator,
                parent = parent,
                auth = auth,
                photo = photo,
                reaction = reaction,
                teaser_reactions = teaser_reactions,
                options = options)
            }
          }
        }
    }

    /**
     * Writes only name–value pairs, in RESPONSE_NAMES order, so the caller must have opened the
     * enclosing object. Nullable fields go through the same wrappers as on reading and are written
     * as JSON null when empty.
     */
    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommentArticleFragment
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.stat_target)
        writer.name("block")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.block)
        writer.name("status")
        // status is written with HashScalarAdapter.writeValue, the counterpart of the resolve call
        // used for reading.
        HashScalarAdapter.writeValue(writer, customScalarAdapters, value.status)
        writer.name("created_time")
        // This uses the same registered DateType adapter as reading, so created_time round-trips
        // only if that adapter reads back what it writes.
        customScalarAdapters.adapterFor<Calendar>(DateType.type).accept(writer, customScalarAdapters, value.created_time)
        writer.name("content")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.content)
        writer.name("creator")
        Adapters.nonNullWith(TypenameAdapter23, true).accept(writer, customScalarAdapters, value.creator)
        writer.name("parent")
        Adapters.nullable(Adapters.nonNull(ItemStatusAdapter)).accept(writer, customScalarAdapters, value.parent)
        writer.name("auth")
        Adapters.nullable(Adapters.nonNull(PermissionsAdapter8)).accept(writer, customScalarAdapters, value.auth)
        writer.name("photo")
        Adapters.nullable(Adapters.nonNull(ImageAdapter4)).accept(writer, customScalarAdapters, value.photo)
        writer.name("reaction")
        Adapters.nullable(Adapters.nonNull(ActionAdapter)).accept(writer, customScalarAdapters, value.reaction)
        writer.name("teaser_reactions")
        Adapters.nonNull(ActionsCountAdapter).accept(writer, customScalarAdapters, value.teaser_reactions)
        writer.name("options")
        Adapters.nullable(Adapters.nonNull(HiddenAdapter)).accept(writer, customScalarAdapters, value.options)
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: CommentArticleFragment) {
        writeValue(writer, customScalarAdapters, value)
    }
}
