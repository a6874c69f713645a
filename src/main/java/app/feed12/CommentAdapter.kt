/*
 * Collects the five fields in whatever order they arrive into nullable locals and stops at the
 * first index outside FIELD_NAMES. It then fails through CoroutineFailures if id, article or
 * creator is still missing, while content and parent may stay null. Nested objects go to
 * IdOnlyAdapter9, IdAdapter11 and CreatorTypenameAdapter. Reading and writing build the same
 * wrappers for each field.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads and writes a Activity2.Comment as a JSON object. accept emits the fields in the same order as
 * FIELD_NAMES.
 */
object CommentAdapter : Resolver<Activity2.Comment> {
    /**
     * Each index is matched by a branch in resolve, so reordering or inserting a name here also
     * means renumbering those branches.
     */
    private val FIELD_NAMES = listOf("id", "content", "parent", "article", "creator")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Activity2.Comment {
        var id: String? = null
        var content: String? = null
        var parent: Activity2.Parent? = null
        var article: Activity2.Article1? = null
        var creator: Activity2.Creator1? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> content = Adapters.NullableStringAdapter.resolve(reader, customScalarAdapters)
                // parent may be null, unlike article.
                2 -> parent = Adapters.nullable(Adapters.notNull(IdOnlyAdapter9)).resolve(reader, customScalarAdapters)
                3 -> article = Adapters.notNull(IdAdapter11).resolve(reader, customScalarAdapters)
                // accept passes the same true flag for creator, so both directions use the same
                // wrapper.
                4 -> creator = Adapters.notNull(CreatorTypenameAdapter, true).resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // These checks run only after the loop ends. For example, an object with id and creator
        // but no article fails naming "article", whatever the order of its fields.
        if (id == null) CoroutineFailures.fail(reader, "id")
        if (article == null) CoroutineFailures.fail(reader, "article")
        if (creator == null) CoroutineFailures.fail(reader, "creator")
        return Activity2.Comment(id, content, parent, article, creator)
    }

    /**
     * Every name is written even when its value is null, so content and parent appear in the
     * output as explicit nulls.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Activity2.Comment) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("content")
        Adapters.NullableStringAdapter.accept(writer, customScalarAdapters, value.content)
        writer.name("parent")
        Adapters.nullable(Adapters.notNull(IdOnlyAdapter9)).accept(writer, customScalarAdapters, value.parent)
        writer.name("article")
        Adapters.notNull(IdAdapter11).accept(writer, customScalarAdapters, value.article)
        writer.name("creator")
        Adapters.notNull(CreatorTypenameAdapter, true).accept(writer, customScalarAdapters, value.creator)
    }
}
