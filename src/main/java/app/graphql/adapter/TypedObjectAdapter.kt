/*
 * Reads PersonalizationUserQuery.Data1 from one object that holds both __typename and the fields
 * of a fragment handled by PercentageCategoryAdapter. resolve passes over that object twice, first
 * for __typename and then, after a rewind, through the fragment adapter. write puts __typename and
 * the fragment's fields side by side in one object.
 */
package app.graphql.adapter

import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.coroutine.context.StringAdapter
import app.coroutine.context.fail
import app.feed12.PercentageCategoryAdapter
import app.graphql3.PersonalizationUserQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedObjectAdapter : Resolver<PersonalizationUserQuery.Data1> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PersonalizationUserQuery.Data1 {
        var __typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment reads the same object again from its start.
        reader.rewind()
        // Without the rewind above, the fragment adapter would start where the __typename loop
        // stopped and would miss the keys that loop consumed.
        val articleCategoryRankFragment = PercentageCategoryAdapter.resolve(reader, customScalarAdapters)

        // The fail call for a missing __typename runs only after the fragment has been parsed,
        // because it sits in the constructor arguments.
        return PersonalizationUserQuery.Data1(
            __typename = __typename ?: fail(reader, "__typename"),
            articleCategoryRankFragment = articleCategoryRankFragment
        )
    }

    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserQuery.Data1) = write(writer, customScalarAdapters, value)
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PersonalizationUserQuery.Data1) {
        writer.name("__typename")
        StringAdapter.write(writer, customScalarAdapters, value.__typename)
        // No name call comes before this, so toJson writes the fragment's keys directly into the
        // current object.
        PercentageCategoryAdapter.toJson(writer, customScalarAdapters, value.articleCategoryRankFragment)
    }
}
