/*
 * Converts a ReactionCommentArticleFragment to and from JSON with three required fields: id,
 * creator and action. resolve gathers the fields from the reader in any order and then builds the
 * fragment. accept forwards to write, which emits the same three keys in a fixed order.
 */
package app.feed12

import app.adapter2.EventIdAdapter
import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.fail
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.ReactionActionEnum

object ActivityAdapter : Resolver<ReactionCommentArticleFragment> {
    /**
     * selectName returns indexes 0 to 2, and each index picks a branch in resolve, so reordering
     * this list means reordering those branches.
     */
    private val FIELD_NAMES = listOf("id", "creator", "action")

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionCommentArticleFragment) = write(writer, customScalarAdapters, value)

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReactionCommentArticleFragment {
        var id: String? = null
        var creator: ReactionCommentArticleFragment.Creator? = null
        var action: ReactionActionEnum? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and any
        // result other than 0 to 2 ends the loop.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> creator = Adapters.obj(TypenameWrapperAdapter12, true).resolve(reader, customScalarAdapters)
                2 -> action = EventIdAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is required, so a field still null here goes to reader.fail with its JSON
        // name.
        return ReactionCommentArticleFragment(
                id = id ?: reader.fail("id"),
                creator = creator ?: reader.fail("creator"),
                action = action ?: reader.fail("action")
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReactionCommentArticleFragment) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        writer.name("creator")
        Adapters.obj(TypenameWrapperAdapter12, true).accept(writer, customScalarAdapters, value.creator)
        writer.name("action")
        // action is written through EventIdAdapter.writeValue, and resolve reads it back through
        // the same adapter.
        EventIdAdapter.writeValue(writer, customScalarAdapters, value.action)
    }
}
