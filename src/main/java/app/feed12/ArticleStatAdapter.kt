package app.feed12

import app.schema.DateType
import com.apollographql.apollo.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import java.util.Calendar

/**
 * Adapter of [QuestionAuthorFragment].
 */
object ArticleStatAdapter : Adapter<QuestionAuthorFragment> {
    /**
     * The order must match the indices in the when branches, because selectName returns the
     * position of the matched name.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "stat_target",
        "subscribe",
        "created_time",
        "article_categories",
        "creator",
        "location"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): QuestionAuthorFragment {
        // All values start as null so a field absent from the response can be detected after the
        // loop.
        var id: String? = null
        var statTarget: String? = null
        var subscribe: QuestionAuthorFragment.Subscribe? = null
        var createdTime: Calendar? = null
        var articleCategories: QuestionAuthorFragment.ArticleCategories? = null
        var creator: QuestionAuthorFragment.Creator? = null
        var location: QuestionAuthorFragment.Location2? = null

        // Reading stops when selectName returns an index outside 0..6.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    statTarget = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    // subscribe and location accept JSON null. The other object fields are read
                    // without nullable().
                    subscribe =
                        ArticleActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    // created_time is a custom scalar. Its Calendar adapter is looked up in
                    // customScalarAdapters under DateType.type.
                    createdTime = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(
                        reader,
                        customScalarAdapters
                    )
                }
                4 -> {
                    articleCategories =
                        QueryRangeAdapter.obj().fromJson(reader, customScalarAdapters)
                }
                5 -> {
                    creator = CreatorAdapter2.obj().fromJson(reader, customScalarAdapters)
                }
                6 -> {
                    location =
                        IdNameAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }
        // id, stat_target, created_time, article_categories and creator are required, and
        // missingField throws for the first one absent. subscribe and location may stay null.
        if (id == null) {
            missingField(reader, "id")
        }
        if (statTarget == null) {
            missingField(reader, "stat_target")
        }
        if (createdTime == null) {
            missingField(reader, "created_time")
        }
        if (articleCategories == null) {
            missingField(reader, "article_categories")
        }
        if (creator == null) {
            missingField(reader, "creator")
        }
        return QuestionAuthorFragment(
            id = id,
            statTarget = statTarget,
            subscribe = subscribe,
            createdTime = createdTime,
            articleCategories = articleCategories,
            creator = creator,
            location = location
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionAuthorFragment
    ) {
        writeArticleStat(writer, customScalarAdapters, value)
    }

    /**
     * Writes every name in RESPONSE_NAMES order. Null subscribe or location is written as JSON
     * null, not omitted.
     */
    fun writeArticleStat(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionAuthorFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.statTarget)

        writer.name("subscribe")
        ArticleActionAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.subscribe
        )

        // Uses the same DateType adapter as the read, so the value round-trips through one format.
        writer.name("created_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(
            writer,
            customScalarAdapters,
            value.createdTime
        )

        writer.name("article_categories")
        QueryRangeAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.articleCategories
        )

        writer.name("creator")
        CreatorAdapter2.obj().toJson(
            writer,
            customScalarAdapters,
            value.creator
        )

        writer.name("location")
        IdNameAdapter4.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.location
        )
    }
}
