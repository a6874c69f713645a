/*
 * Converts ArticleSaveCreateShareMutation.ArticleSave, made of a __typename and a fragment, to and
 * from the reader and writer types. Reading collects __typename in the loop, calls reader.m, and
 * then lets CreatorFragmentAdapter.resolve build the fragment from the same reader. Writing
 * mirrors this: __typename first, then the fragment through CreatorFragmentAdapter.write.
 */
package app.graphql.adapter

import app.feed12.CreatorFragmentAdapter
import app.graphql3.ArticleSaveCreateShareMutation
import app.coroutine.context.a0_2
import app.coroutine.context.a_2
import app.coroutine.context.b_2
import r4.f_2
import r4.h_2

object OwnerTypenameAdapter2 : a_2<ArticleSaveCreateShareMutation.ArticleSave> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun a(reader: f_2, customScalarAdapters: a0_2): ArticleSaveCreateShareMutation.ArticleSave {
        var typename: String? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> typename = b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // reader.m runs once, after the field loop and before the fragment is resolved, so resolve
        // works on the reader in the state m leaves it in.
        reader.m();

        val articleAndArticlesCountFragment = CreatorFragmentAdapter.resolve(reader, customScalarAdapters)

        typename ?: n4.f_2.a(reader, "__typename")

        return ArticleSaveCreateShareMutation.ArticleSave(typename, articleAndArticlesCountFragment)
    }

    override fun b(writer: h_2, customScalarAdapters: a0_2, value: ArticleSaveCreateShareMutation.ArticleSave) {
        writer.p0("__typename")
        b_2.a.b(writer, customScalarAdapters, value.__typename)
        // The fragment's fields are written by CreatorFragmentAdapter, after __typename.
        CreatorFragmentAdapter.write(writer, customScalarAdapters, value.articleAndArticlesCountFragment)
    }
}
