/*
 * Reads and writes SponsorArticleSponsor. read starts from a __typename the caller already holds,
 * and a __typename field in the object replaces it. At the first name outside FIELD_NAMES, read
 * rewinds and resolves the article part with ArticleAdapter17. It rewinds again for the page part
 * only when possibleTypes("SponsorPage") accepts the current type name against
 * customScalarAdapters' typeNames and fragmentNames. write mirrors this and emits page fields only
 * when onSponsorPage is set.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.feed12.ReviewedSponsorFragment.OnSponsorArticle
import app.feed12.ReviewedSponsorFragment.OnSponsorPage
import app.feed12.ReviewedSponsorFragment.SponsorArticleSponsor
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.evaluate
import app.coroutine.context.possibleTypes
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SponsorAdapter {
    private val FIELD_NAMES = listOf("__typename", "id")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): SponsorArticleSponsor {
        var currentTypename: String? = __typename
        var id: String? = null
        // Left without an initial value because it is assigned on the single path that returns.
        var onSponsorArticle: OnSponsorArticle
        var onSponsorPage: OnSponsorPage? = null

        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> currentTypename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> {
                    if (currentTypename == null) throw IllegalStateException("__typename was not found")

                    // The scan for __typename and id moved the reader, so rewinding lets
                    // ArticleAdapter17 see every field of the object.
                    reader.rewind()
                    onSponsorArticle = ArticleAdapter17.resolve(reader, customScalarAdapters)

                    // When the type name does not satisfy this check, onSponsorPage stays null and
                    // any page fields in the object are ignored.
                    if (possibleTypes("SponsorPage").evaluate(customScalarAdapters.typeNames, currentTypename, customScalarAdapters.fragmentNames, null)) {
                        reader.rewind()
                        onSponsorPage = PageAdapter.resolve(reader, customScalarAdapters)
                    }
                    // id is checked only after both fragments are read, so an error inside a
                    // fragment is reported before a missing id.
                    if (id == null) CoroutineFailures.fail(reader, "id")
                    return SponsorArticleSponsor(currentTypename, id, onSponsorArticle, onSponsorPage)
                }
            }
        }
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SponsorArticleSponsor) {
        writer.name("__typename")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)
        ArticleAdapter17.accept(writer, customScalarAdapters, value.onSponsorArticle)
        // A null onSponsorPage writes nothing, so the output carries no page fields for that case.
        if (value.onSponsorPage != null) PageAdapter.accept(writer, customScalarAdapters, value.onSponsorPage)
    }
}
