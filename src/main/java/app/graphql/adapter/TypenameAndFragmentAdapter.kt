/*
 * Builds LocationReviewsQuery.Data1 by reading "__typename" and then reading the same object a
 * second time as a fragment through app.feed12.ArticleAdapter18. write puts "__typename" first and
 * lets ArticleAdapter18.toJson add the fragment fields to that same object, with no nested key.
 */
package app.graphql.adapter

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.graphql3.LocationReviewsQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAndFragmentAdapter: Resolver<LocationReviewsQuery.Data1> {
    private val FIELD_NAMES = listOf("__typename")
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsQuery.Data1) {
        write(writer, customScalarAdapters, value)
    }

    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocationReviewsQuery.Data1 {
        var _typename: String? = null
        while(true) {
            when (reader.selectName(FIELD_NAMES)) {
                // Only "__typename" is listed, so the loop stops at the first selectName result
                // other than 0.
                0 -> _typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    break
                }
            }
        }
        // Moves the reader back to the object's start so ArticleAdapter18 sees every field,
        // including those the loop passed.
        reader.rewind()
        val reviewLocationFragment = app.feed12.ArticleAdapter18.resolve(reader, customScalarAdapters)
        // The fragment is already read when the typename is checked, so CoroutineFailures.fail for
        // "__typename" comes after that second pass.
        return LocationReviewsQuery.Data1(
            _typename ?: CoroutineFailures.fail(reader, "__typename"),
reviewLocationFragment
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocationReviewsQuery.Data1) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
            // Called without writer.name, so its fields are flattened into the object that already
            // holds "__typename".
            app.feed12.ArticleAdapter18.toJson(writer, customScalarAdapters, value.reviewLocationFragment)
    }
}
