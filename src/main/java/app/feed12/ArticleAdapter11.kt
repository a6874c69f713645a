/*
 * Reads and writes an ArticleContentFragment, an article object that carries its own fields plus
 * an embedded fragment handled by PageFragmentAdapter3. fromJson makes two passes over the same
 * JSON object. The first collects the fifteen listed keys; then the reader is rewound and
 * PageFragmentAdapter3 reads the object again from its start to build
 * articleCoverAndBlocksFragment. Required fields are validated only after both passes. write
 * follows the same order: it emits the fifteen own fields, then PageFragmentAdapter3.accept
 * appends the fragment's fields into the same object rather than a nested one.
 */
package app.feed12

import app.adapter2.MenuScalarAdapter
import app.schema.ArticleType
import app.schema.DateType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import app.coroutine.context.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.missingField
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import java.util.Calendar

object ArticleAdapter11 : Adapter<ArticleContentFragment> {
    /**
     * __typename is read like any other string; each position here must match the numbered when
     * branch in fromJson that stores it.
     */
    private val FIELD_NAMES = listOf(
        "__typename",
        "id",
        "stat_target",
        "type",
        "published_time",
        "qualified_time",
        "is_monetize_ad",
        "invest",
        "creator",
        "options",
        "categories",
        "topics",
        "bookmark_count",
        "bookmark",
        "location",
    )

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
                        value: ArticleContentFragment) {
        write(writer, customScalarAdapters, value)
    }

    override fun fromJson(reader: JsonReader,
                          customScalarAdapters: CustomScalarAdapters): ArticleContentFragment {
        var typename: String? = null
        var id: String? = null
        var stat_target: String? = null
        var type: ArticleType? = null
        var published_time: Calendar? = null
        var qualified_time: Calendar? = null
        var is_monetize_ad: Boolean? = null
        var invest: ArticleContentFragment.Invest? = null
        var creator: ArticleContentFragment.Creator? = null
        var options: ArticleContentFragment.Options? = null
        var categories: ArticleContentFragment.Categories? = null
        var topics: ArticleContentFragment.Topics? = null
        var bookmark_count: Int? = null
        var bookmark: ArticleContentFragment.Bookmark? = null
        var location: ArticleContentFragment.Location? = null

        while (true) {
            // Only results 0 through 14 are stored in this first pass, and any other result ends
            // it; a repeated key keeps its last value.
            when (reader.selectName(FIELD_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> stat_target = StringAdapter.fromJson(reader, customScalarAdapters)
                // type is read with MenuScalarAdapter and written with its writeValue in write, so
                // both directions go through the same adapter.
                3 -> type = MenuScalarAdapter.fromJson(reader, customScalarAdapters)
                4 -> published_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader,
                    customScalarAdapters)
                5 -> qualified_time = customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().fromJson(reader,
                    customScalarAdapters)
                6 -> is_monetize_ad = BooleanAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object before handing it to the inner adapter, so
                // that adapter may read it more than once; only invest and creator are read this
                // way.
                7 -> invest = InvestFragmentAdapter2.obj(true).nullable().fromJson(reader,
                    customScalarAdapters)
                8 -> creator = TypenameNodeAdapter5.obj(true).fromJson(reader, customScalarAdapters)
                9 -> options = ShowMonetizeAdAdapter.obj().fromJson(reader, customScalarAdapters)
                10 -> categories = RangeAdapter19.obj().fromJson(reader, customScalarAdapters)
                11 -> topics = RangeAdapter6.obj().fromJson(reader, customScalarAdapters)
                12 -> bookmark_count = IntAdapter.fromJson(reader, customScalarAdapters)
                13 -> bookmark = ActionAdapter14.obj().nullable().fromJson(reader, customScalarAdapters)
                14 -> location = IdNameAdapter5.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment's fields are read again from the start of the same object.
        reader.rewind()
        // This second pass needs a reader that supports rewind. The fragment adapter starts again
        // from the first key of the same object rather than receiving a separate sub-object.
        val articleCoverAndBlocksFragment = PageFragmentAdapter3.fromJson(reader, customScalarAdapters)

        // Validation comes after the fragment pass, so a missing key is reported only after
        // PageFragmentAdapter3 has finished. Ten fields are required, while published_time,
        // qualified_time, invest, bookmark and location may stay null.
        if (typename == null) missingField(reader, "__typename")
        if (id == null) missingField(reader, "id")
        if (stat_target == null) missingField(reader, "stat_target")
        if (type == null) missingField(reader, "type")
        if (is_monetize_ad == null) missingField(reader, "is_monetize_ad")
        if (creator == null) missingField(reader, "creator")
        if (options == null) missingField(reader, "options")
        if (categories == null) missingField(reader, "categories")
        if (topics == null) missingField(reader, "topics")
        if (bookmark_count == null) missingField(reader, "bookmark_count")
        return ArticleContentFragment(
            __typename = typename,
            id = id,
            stat_target = stat_target,
            type = type,
            published_time = published_time,
            qualified_time = qualified_time,
            is_monetize_ad = is_monetize_ad,
            invest = invest,
            creator = creator,
            options = options,
            categories = categories,
            topics = topics,
            bookmark_count = bookmark_count,
            bookmark = bookmark,
            location = location,
            articleCoverAndBlocksFragment = articleCoverAndBlocksFragment,
        )
    }

    /**
     * Emits the own fields in FIELD_NAMES order; like fromJson it neither begins nor ends the
     * object, so the caller must wrap it.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
              value: ArticleContentFragment) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("stat_target")
        StringAdapter.toJson(writer, customScalarAdapters, value.stat_target)
        writer.name("type")
        MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
        writer.name("published_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.published_time)
        writer.name("qualified_time")
        customScalarAdapters.responseAdapterFor<Calendar>(DateType.type).nullable().toJson(writer, customScalarAdapters, value.qualified_time)
        writer.name("is_monetize_ad")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.is_monetize_ad)
        writer.name("invest")
        InvestFragmentAdapter2.obj(true).nullable().toJson(writer, customScalarAdapters, value.invest)
        writer.name("creator")
        TypenameNodeAdapter5.obj(true).toJson(writer, customScalarAdapters, value.creator)
        writer.name("options")
        ShowMonetizeAdAdapter.obj().toJson(writer, customScalarAdapters, value.options)
        writer.name("categories")
        RangeAdapter19.obj().toJson(writer, customScalarAdapters, value.categories)
        writer.name("topics")
        RangeAdapter6.obj().toJson(writer, customScalarAdapters, value.topics)
        writer.name("bookmark_count")
        IntAdapter.toJson(writer, customScalarAdapters, value.bookmark_count)
        writer.name("bookmark")
        ActionAdapter14.obj().nullable().toJson(writer, customScalarAdapters, value.bookmark)
        writer.name("location")
        IdNameAdapter5.obj().nullable().toJson(writer, customScalarAdapters, value.location)
        // Called last with the same writer, so the fragment's keys follow location inside the one
        // JSON object; on the reading side, the rewind is what lets them be found again there.
        PageFragmentAdapter3.accept(writer, customScalarAdapters, value.articleCoverAndBlocksFragment)
    }
}
