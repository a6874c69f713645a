/*
 * Reads and writes a NorroVex2 value by choosing a per-type adapter. On reading, the object's
 * `__typename` is read first, and that string selects which adapter parses the rest of the object.
 * On writing, the runtime class of the value selects the adapter instead. Type names with no
 * branch of their own go to the generic adapter, so the read dispatch itself rejects no name.
 */
package app.feed12

import app.feed12.ArticleBlocksFragment.NorroVexArticleOrigin
import app.feed12.ArticleBlocksFragment.OtherOrigin

import app.feed12.ArticleBlocksFragment.NorroVex2
import app.feed12.ArticleBlocksFragment.NorroVexPageOrigin
import app.feed12.ArticleBlocksFragment.NorroVexQuestionOrigin
import app.feed12.ArticleBlocksFragment.NorroVexSeriesOrigin
import app.feed12.ArticleBlocksFragment.NorroVexUserOrigin
import app.coroutine.context.Resolver
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readTypename

object NorroVexAdapter : Resolver<NorroVex2>{
    override fun resolve(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NorroVex2 {
        // The name is read once here and handed to the chosen adapter as an argument, so each
        // adapter continues from the reader's current position.
        val typename = reader.readTypename()

        return when(typename) {
            "NorroVexArticle" -> NorroVexAdapter3.readNorroVex(reader, customScalarAdapters, typename)
            "NorroVexPage" -> OtherNorroVexFragmentAdapter.readFragment(reader, customScalarAdapters, typename)
            "NorroVexQuestion" -> NorroVexAdapter4.read(reader, customScalarAdapters, typename)
            "NorroVexSeries" -> NorroVexAdapter5.read(reader, customScalarAdapters, typename)
            "NorroVexUser" -> NorroVexAdapter6.read(reader, customScalarAdapters, typename)
            // Any other type name is read as the generic origin.
            else -> NorroVexAdapter2.fromJson(reader, customScalarAdapters, typename)
        }
    }

    /**
     * The match uses the value's class, not any stored type name. An OtherOrigin goes to the same
     * generic adapter that reading uses as its fallback, so unlisted names read in that way are
     * written back through it too.
     */
    override fun accept(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NorroVex2) {
        when (value) {
            is NorroVexArticleOrigin -> NorroVexAdapter3.writeNorroVex(writer, customScalarAdapters, value)
            is NorroVexPageOrigin -> OtherNorroVexFragmentAdapter.writeFragment(writer, customScalarAdapters, value)
            is NorroVexUserOrigin -> NorroVexAdapter6.write(writer, customScalarAdapters, value)
            is NorroVexSeriesOrigin -> NorroVexAdapter5.write(writer, customScalarAdapters, value)
            is NorroVexQuestionOrigin -> NorroVexAdapter4.write(writer, customScalarAdapters, value)
            is OtherOrigin -> NorroVexAdapter2.toJson(writer, customScalarAdapters, value)
        }
    }
}
