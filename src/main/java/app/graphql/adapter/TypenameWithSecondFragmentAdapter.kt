/*
 * Reads and writes QuestionAuthorWatcherQuery.Question as a __typename plus one fragment handled
 * by ArticleStatAdapter. Reading loops for __typename, then calls reader.m before
 * ArticleStatAdapter reads from the same reader. Writing emits __typename and then calls
 * ArticleStatAdapter.toJson, which adds the fragment's fields to the same object without a field
 * name.
 */
package app.graphql.adapter

import app.feed12.ArticleStatAdapter
import app.graphql3.QuestionAuthorWatcherQuery.Question

object TypenameWithSecondFragmentAdapter : n4.a_2<Question> {
    private val responseNames = listOf("__typename")
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): Question {
        var __typename: String? = null
        loop@ while (true) {
            when (reader.a1(responseNames)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // back to the start of the object before reading the fragment
        reader.m()
        val questionAuthorFragment = ArticleStatAdapter.a(reader, customScalarAdapters)
        // If __typename was never matched, n4.f_2.a supplies it from the reader and the name.
        // questionAuthorFragment is stored as read.
        return Question(__typename = __typename ?: n4.f_2.a(reader, "__typename"),
            questionAuthorFragment = questionAuthorFragment)
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Question
    ) {
        writeTypenameWithSecondFragment(writer, customScalarAdapters, value)
    }

    fun writeTypenameWithSecondFragment(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: Question
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)

        ArticleStatAdapter.toJson(writer, customScalarAdapters, value.questionAuthorFragment)
    }
}
