/*
 * Reads and writes ArticleBlocksFragment.OnNorroVexPage, an object with the single key page whose
 * value is handled by TypenameFragmentAdapter25 through Adapters.adapterOf. resolve loops over the
 * object's names until none match, then wraps what it read. accept writes the one field back under
 * the same name.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import app.util.AbstractQueueBase
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageResponseAdapter : Resolver<ArticleBlocksFragment.OnNorroVexPage> {
    /**
     * Index 0 from selectName means the key page, the only name this adapter matches.
     */
    private val PAGE_KEYS = AbstractQueueBase.singleNameOf("page")

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ArticleBlocksFragment.OnNorroVexPage {
        // Starts null so the end check can tell whether page was ever read; if the key repeats,
        // the last value wins.
        var page: ArticleBlocksFragment.Page? = null
        
            while (true) {
                val index = reader.selectName(PAGE_KEYS)
                when (index) {
                    0 -> page = Adapters.adapterOf(TypenameFragmentAdapter25, true).resolve(reader, customScalarAdapters)
                    else -> {
                        // PageFragment is required; reaching the end without it is reported as a failure
                        // naming "page".
                        if (page == null) {
                            CoroutineFailures.fail(reader, "page")
                        }
                        return ArticleBlocksFragment.OnNorroVexPage(page)
                    }
                }
            }
        
    }
    
    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ArticleBlocksFragment.OnNorroVexPage
    ) {
        writer.name("page")
        Adapters.adapterOf(TypenameFragmentAdapter25, true).accept(writer, customScalarAdapters, value.page)
    }
}
