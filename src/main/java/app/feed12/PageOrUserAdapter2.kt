/*
 * Chooses how a Creator is read and written according to its concrete kind. resolve reads the
 * __typename first and hands it, with the reader, to the adapter for that type. accept picks the
 * adapter by the value's Kotlin class.
 */
package app.feed12

import app.feed12.ArticleAndArticlesCountFragment.OtherCreator
import app.feed12.ArticleAndArticlesCountFragment.PageCreator

import app.feed12.ArticleAndArticlesCountFragment.UserCreator
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object PageOrUserAdapter2 : Resolver<ArticleAndArticlesCountFragment.Creator> {
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArticleAndArticlesCountFragment.Creator {
        val typename = reader.readTypename()

        // "Page" and "User" get their own readers; every other name, including ones not listed
        // here, falls through to TypedSearchResultAdapter.
        return when (typename) {
            "Page" -> ActorAdapter.readFragment(reader, customScalarAdapters, typename)
            "User" -> UnionItemAdapter.fromJson(reader, customScalarAdapters, typename)
            else -> TypedSearchResultAdapter.read(reader, customScalarAdapters, typename)
        }
    }

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleAndArticlesCountFragment.Creator
    ) {
        // Each branch mirrors a resolve branch: PageCreator goes to ActorAdapter, UserCreator to
        // UnionItemAdapter, and OtherCreator to TypedSearchResultAdapter.
        when (value) {
            is PageCreator -> ActorAdapter.writeFragment(writer, customScalarAdapters, value)
            is UserCreator -> UnionItemAdapter.toJson(writer, customScalarAdapters, value)
            is OtherCreator -> TypedSearchResultAdapter.accept(writer, customScalarAdapters, value)
        }
    }
}
