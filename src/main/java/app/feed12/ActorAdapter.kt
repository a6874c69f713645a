/*
 * Builds an ArticleAndArticlesCountFragment.PageCreator from one JSON object that it reads up to
 * three times. It first scans for __typename and rewinds. IdArticlesAdapter then always reads
 * onPage. ArticleListNodeAdapter reads onUser only when the "User" type condition holds for the
 * typename. writeFragment writes __typename, onPage and, when present, onUser into an object the
 * caller has already opened.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.TypeConditions
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object ActorAdapter {

    private val RESPONSE_NAMES = AbstractQueueBase.singletonList("__typename")

    fun readFragment(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, typename: String): ArticleAndArticlesCountFragment.PageCreator {
        // The passed typename is only the starting value, and a __typename found in the object
        // replaces it.
        var typename = typename
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }
        reader.rewind()
        // onPage is read without any type check, so every PageCreator has one.
        val onPage = IdArticlesAdapter.resolve(reader, customScalarAdapters)
        var onUser: ArticleAndArticlesCountFragment.OnUser? = null
        // When evaluate returns false, onUser stays null and the reader is left where
        // IdArticlesAdapter stopped.
        if (TypeConditions.evaluate(TypeConditions.possibleTypes("User"), customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // A second rewind is needed because IdArticlesAdapter has already moved through the
            // object.
            reader.rewind()
            onUser = ArticleListNodeAdapter.resolve(reader, customScalarAdapters)
        }
        return ArticleAndArticlesCountFragment.PageCreator(
            __typename = typename,
            onPage = onPage,
            onUser = onUser,
        )
    }

    fun writeFragment(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArticleAndArticlesCountFragment.PageCreator) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        IdArticlesAdapter.toJson(writer, customScalarAdapters, value.onPage)
        // A null onUser is skipped, so nothing for the User fragment is written when the type
        // condition failed on reading.
        if (value.onUser != null) {
            ArticleListNodeAdapter.write(writer, customScalarAdapters, value.onUser)
        }
    }
}
