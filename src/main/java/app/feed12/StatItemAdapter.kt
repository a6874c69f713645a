/*
 * Reads and writes FeedArticleEngagedItemFragment for an item whose __typename the caller has
 * already read. read takes __typename, id and stat_target from the object, then rewinds and reads
 * the object again for the required article part through ArticleAdapter7. write emits the three
 * keys and then hands the article part to ArticleAdapter7.writeArticle.
 */
package app.feed12

import app.coroutine.context.Adapters
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.fail
import r4.JsonReader
import r4.JsonWriter

object StatItemAdapter {
    private val RESPONSE_NAMES = listOf("__typename", "id", "stat_target")

    /**
     * The caller has already read the __typename and passes it in, and a "__typename" key in the
     * payload overwrites it.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters, __typename: String): FeedArticleEngagedItemFragment {
        var __typename: String? = __typename
        var id: String? = null
        var stat_target: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                1 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                2 -> stat_target = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no type check here, so ArticleAdapter7 reads the article part for every
        // __typename.
        reader.rewind()
        val onFeedItemArticle = ArticleAdapter7.resolve(reader, customScalarAdapters)

        // id and stat_target have no starting value, so a payload missing either one ends in
        // reader.fail. When its key is absent, __typename keeps the caller's value.
        return FeedArticleEngagedItemFragment(
                __typename = __typename ?: reader.fail("__typename"),
                id = id ?: reader.fail("id"),
                stat_target = stat_target ?: reader.fail("stat_target"),
                onFeedItemArticle = onFeedItemArticle
        )
    }

    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FeedArticleEngagedItemFragment) {
        writer.name("__typename")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        Adapters.StringAdapter.write(writer, customScalarAdapters, value.stat_target)
        ArticleAdapter7.writeArticle(writer, customScalarAdapters, value.onFeedItemArticle)
    }
}
