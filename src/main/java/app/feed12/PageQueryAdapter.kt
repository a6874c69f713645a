/*
 * Converts SeriesTeaserFragment to and from a JSON object with eight fields, giving each field its
 * own adapter. Reading fills eight local slots as names arrive in any order and then requires six
 * of them; auth and bookmark go through nullable wrappers and may stay null. Writing emits all
 * eight names in a fixed order, so every key, including auth and bookmark, is always present in
 * the output.
 */
package app.feed12

import app.adapter2.ScalarValueAdapterEight
import app.coroutine.context.Adapters
import app.coroutine.context.CoroutineFailures
import app.coroutine.context.CustomScalarAdapters
import app.coroutine.context.Resolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.schema.SeriesStatus

object PageQueryAdapter : Resolver<SeriesTeaserFragment> {
    /**
     * The positions in this list are the branch numbers in resolve, with "id" at 0 and "bookmark"
     * at 7, so adding or reordering a name requires the matching when branch to change with it.
     */
    private val FIELD_NAMES = listOf(
        "id",
        "status",
        "page",
        "profile",
        "article_types",
        "auth",
        "articles",
        "bookmark",
    )

    override fun accept(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesTeaserFragment,
    ) {
        writeQueryData(writer, customScalarAdapters, value)
    }

    override fun resolve(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): SeriesTeaserFragment {
        // Each slot starts as null so that the checks after the loop can tell which fields never
        // appeared.
        var id: String? = null
        var status: SeriesStatus? = null
        var page: SeriesTeaserFragment.Page? = null
        var profile: SeriesTeaserFragment.Profile? = null
        var articleTypes: SeriesTeaserFragment.Article_types? = null
        var auth: SeriesTeaserFragment.Auth? = null
        var articles: SeriesTeaserFragment.Articles? = null
        var bookmark: SeriesTeaserFragment.Bookmark? = null

        while (true) {
            // A name's index selects its adapter; for example, the key "articles" returns 6 and is
            // read by CountAdapter26. Any result outside 0..7 ends the loop.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = Adapters.StringAdapter.resolve(reader, customScalarAdapters)
                // The status value is converted into a SeriesStatus by ScalarValueAdapterEight
                // rather than read as a plain string.
                1 -> status = ScalarValueAdapterEight.resolve(reader, customScalarAdapters)
                // The page field is the only one read through a buffered object wrapper, and
                // writeQueryData uses the same wrapper for it.
                2 -> page = Adapters.obj(
                    NorroVexItemAdapter,
                    buffered = true,
                ).resolve(reader, customScalarAdapters)

                3 -> profile = Adapters.obj(ArticleAdapter4).resolve(reader, customScalarAdapters)
                4 -> articleTypes = Adapters.obj(ReadVideoAudioCountsAdapter)
                    .resolve(reader, customScalarAdapters)

                5 -> auth = Adapters.nullable(Adapters.obj(ItemPermissionsAdapter))
                    .resolve(reader, customScalarAdapters)

                6 -> articles = Adapters.obj(CountAdapter26).resolve(reader, customScalarAdapters)
                7 -> bookmark = Adapters.nullable(Adapters.obj(ActionAdapter20))
                    .resolve(reader, customScalarAdapters)

                else -> break
            }
        }
        // The auth and bookmark fields get no check here, matching their nullable readers; every
        // other field is required.
        if (id == null) {
            CoroutineFailures.fail(reader, "id")
        }
        if (status == null) {
            CoroutineFailures.fail(reader, "status")
        }
        if (page == null) {
            CoroutineFailures.fail(reader, "page")
        }
        if (profile == null) {
            CoroutineFailures.fail(reader, "profile")
        }
        if (articleTypes == null) {
            CoroutineFailures.fail(reader, "article_types")
        }
        if (articles == null) {
            CoroutineFailures.fail(reader, "articles")
        }

        // The arguments are positional, so their order must follow the SeriesTeaserFragment
        // constructor.
        return SeriesTeaserFragment(id, status, page, profile, articleTypes, auth, articles, bookmark)
    }

    fun writeQueryData(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: SeriesTeaserFragment,
    ) {
        writer.name("id")
        Adapters.StringAdapter.accept(writer, customScalarAdapters, value.id)

        writer.name("status")
        ScalarValueAdapterEight.accept(writer, customScalarAdapters, value.status)

        writer.name("page")
        Adapters.obj(NorroVexItemAdapter, buffered = true)
            .accept(writer, customScalarAdapters, value.page)

        writer.name("profile")
        Adapters.obj(ArticleAdapter4)
            .accept(writer, customScalarAdapters, value.profile)

        writer.name("article_types")
        Adapters.obj(ReadVideoAudioCountsAdapter)
            .accept(writer, customScalarAdapters, value.article_types)

        writer.name("auth")
        Adapters.nullable(Adapters.obj(ItemPermissionsAdapter))
            .accept(writer, customScalarAdapters, value.auth)

        writer.name("articles")
        Adapters.obj(CountAdapter26)
            .accept(writer, customScalarAdapters, value.articles)

        writer.name("bookmark")
        Adapters.nullable(Adapters.obj(ActionAdapter20))
            .accept(writer, customScalarAdapters, value.bookmark)
    }
}
