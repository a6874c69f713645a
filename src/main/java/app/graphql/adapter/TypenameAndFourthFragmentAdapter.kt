/*
 * Builds ArticleDeleteMutation.ArticleDeleteField from one JSON object that carries "__typename"
 * plus fragment fields. resolve makes two passes over that object: it first picks out
 * "__typename", then rewinds the reader so CreatorFragmentAdapter reads the same object again.
 * write mirrors this by putting "__typename" and then the fragment's own fields into one object.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleDeleteMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndFourthFragmentAdapter: Resolver<ArticleDeleteMutation.ArticleDeleteField> {
    private val FIELD_NAMES = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDeleteMutation.ArticleDeleteField) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleDeleteMutation.ArticleDeleteField {
        var _typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // Without rewinding, the fragment adapter would start where the typename loop stopped and
        // miss the fields it needs.
        reader.rewind()
        val articleFragment = CreatorFragmentAdapter.resolve(reader, customScalarAdapters)
        // The typename check runs only after the fragment pass, so a missing "__typename" is
        // reported after CreatorFragmentAdapter has read the object.
        return ArticleDeleteMutation.ArticleDeleteField(
            _typename ?: CoroutineFailures.fail(reader, "__typename"),
articleFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleDeleteMutation.ArticleDeleteField) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
            // No writer.name call comes first: the fragment's fields sit beside "__typename" in
            // the same object, matching how resolve reads them.
            CreatorFragmentAdapter.write(writer, customScalarAdapters, value.articleAndArticlesCountFragment)
    }
}
