/*
 * Converts an ArticleFeedInfo to and from a JSON object holding an article's id, status, bookmark,
 * creator and sponsor review article. fromJson dispatches the listed keys by index and then
 * insists on id, status and creator; write emits all five keys in list order.
 */
package app.feed12

import app.adapter2.CategoryAdapter
import app.schema.ArticleStatus
import com.apollographql.apollo3.api.Adapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ReviewItemAdapter : Adapter<ArticleFeedInfo> {
    private val FIELD_NAMES = listOf(
        "id",
        "status",
        "bookmark",
        "creator",
        "sponsor_review_article",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: ArticleFeedInfo) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): ArticleFeedInfo {
        var id: String? = null
        var status: ArticleStatus? = null
        var bookmark: ArticleFeedInfo.Bookmark? = null
        var creator: ArticleFeedInfo.Creator? = null
        // The JSON key is sponsor_review_article while the property is sponsorReviewArticle; the
        // literal strings in FIELD_NAMES and write are what tie the two together.
        var sponsorReviewArticle: ArticleFeedInfo.SponsorReviewArticle? = null

        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> status = CategoryAdapter.fromJson(reader, customScalarAdapters)
                2 -> bookmark = ActionAdapter15.obj().nullable().fromJson(reader, customScalarAdapters)
                // creator uses obj(true) without nullable(), so it must be a non-null object and
                // is buffered for its adapter; bookmark and sponsorReviewArticle accept JSON null.
                3 -> creator = TypenameNodeAdapter4.obj(true).fromJson(reader, customScalarAdapters)
                4 -> sponsorReviewArticle = StatusWrapperAdapter.obj().nullable().fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // bookmark and sponsorReviewArticle are not checked, so if their keys are absent they are
        // null in the result.
        if (id == null) missingField(reader, "id")
        if (status == null) missingField(reader, "status")
        if (creator == null) missingField(reader, "creator")
        return ArticleFeedInfo(
            id = id,
            status = status,
            bookmark = bookmark,
            creator = creator,
            sponsorReviewArticle = sponsorReviewArticle,
        )
    }

    /**
     * status is written through CategoryAdapter.writeValue, the counterpart of the
     * CategoryAdapter.fromJson call used when reading.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: ArticleFeedInfo) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("status")
        CategoryAdapter.writeValue(writer, customScalarAdapters, value.status)
        writer.name("bookmark")
        ActionAdapter15.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        writer.name("creator")
        TypenameNodeAdapter4.obj(true).toJson(writer, customScalarAdapters, value.creator)
        writer.name("sponsor_review_article")
        StatusWrapperAdapter.obj().nullable().toJson(writer, customScalarAdapters,
            value.sponsorReviewArticle)
    }
}
