/*
 * Converts a question-author record between JSON and QuestionAuthorFragment, field by field.
 * fromJson fills one local for each recognised key and hands nested objects to their own adapters
 * wrapped with obj(). It then rejects the record if any of its five required fields is absent.
 * toJson forwards to writeArticleStat, which writes all seven keys in list order, with JSON null
 * for an absent subscribe or location.
 */
package app.feed12

import app.schema.DateType
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Calendar

/**
 * Adapter of [QuestionAuthorFragment].
 */
object ArticleStatAdapter : Adapter<QuestionAuthorFragment> {
    /**
     * Positions match the when branches in fromJson, from 0 for id to 6 for location.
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
        // All locals start null, so after the loop a null means the key never appeared, or arrived
        // as null for the nullable fields.
        var id: String? = null
        var stat_target: String? = null
        var subscribe: QuestionAuthorFragment.Subscribe? = null
        var created_time: Calendar? = null
        var article_categories: QuestionAuthorFragment.Article_categories? = null
        var creator: QuestionAuthorFragment.Creator? = null
        var location: QuestionAuthorFragment.Location? = null

        // Keys may come in any order, and a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    id = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
                }
                // subscribe and location go through nullable(), so a JSON null is accepted and no
                // missingField check follows for them.
                2 -> {
                    subscribe =
                        ArticleActionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                }
                3 -> {
                    created_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).fromJson(
                        reader,
                        customScalarAdapters
                    )
                }
                // article_categories and creator are read without nullable(), unlike subscribe and
                // location.
                4 -> {
                    article_categories =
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
        // Each missing required key throws via missingField. The checks run in list order, so for
        // a record missing both id and creator the error names id.
        if (id == null) {
            missingField(reader, "id")
        }
        if (stat_target == null) {
            missingField(reader, "stat_target")
        }
        if (created_time == null) {
            missingField(reader, "created_time")
        }
        if (article_categories == null) {
            missingField(reader, "article_categories")
        }
        if (creator == null) {
            missingField(reader, "creator")
        }
        return QuestionAuthorFragment(
            id = id,
            stat_target = stat_target,
            subscribe = subscribe,
            created_time = created_time,
            article_categories = article_categories,
            creator = creator,
            location = location
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionAuthorFragment
    ) {
        // writeArticleStat is also public, so code holding this object can write a fragment
        // without going through the Adapter interface.
        writeArticleStat(writer, customScalarAdapters, value)
    }

    /**
     * Opens no object of its own, so the caller must already have begun one. Every key is written,
     * even when its value is null.
     */
    fun writeArticleStat(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: QuestionAuthorFragment
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)

        writer.name("subscribe")
        ArticleActionAdapter.obj().nullable().toJson(
            writer,
            customScalarAdapters,
            value.subscribe
        )

        writer.name("created_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).toJson(
            writer,
            customScalarAdapters,
            value.created_time
        )

        writer.name("article_categories")
        QueryRangeAdapter.obj().toJson(
            writer,
            customScalarAdapters,
            value.article_categories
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
