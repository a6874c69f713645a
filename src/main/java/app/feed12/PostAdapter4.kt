package app.feed12

import app.adapter2.CategoryAdapter
import app.adapter2.MenuScalarAdapter
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes ArticlePreviewFragment2 as one flat object under the keys below. Each field
 * uses the same adapter chain in `a` and in writeValue, so the two must be changed together.
 */
object PostAdapter4 : n4.a_2<ArticlePreviewFragment2> {
    /**
     * A name's position here is its branch number in the read loop (0 is "id", 17 is "invest").
     * Inserting or reordering a name means renumbering every branch after it.
     */
    private val RESPONSE_NAMES: List<String> = ej0.t_2.p(
        "id",
        "stat_target",
        "type",
        "published_time",
        "updated_time",
        "qualified_time",
        "status",
        "question",
        "auth",
        "creator",
        "teaser",
        "categories",
        "share",
        "attachment",
        "origin",
        "bookmark",
        "options",
        "invest",
    )

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticlePreviewFragment2,
    ) = writeValue(writer, customScalarAdapters, value)

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): ArticlePreviewFragment2 {
        // Every field starts as null so that absence can be detected after the loop. If a key
        // appears twice, the last value wins.
        var id: String? = null
        var statTarget: String? = null
        var type: ArticleType? = null
        var publishedTime: Calendar? = null
        var updatedTime: Calendar? = null
        var qualifiedTime: Calendar? = null
        var status: ArticleStatus? = null
        var question: ArticlePreviewFragment2.Question2? = null
        var auth: ArticlePreviewFragment2.Auth? = null
        var creator: ArticlePreviewFragment2.Creator? = null
        var teaser: ArticlePreviewFragment2.Teaser? = null
        var categories: ArticlePreviewFragment2.Categories? = null
        var share: ArticlePreviewFragment2.Share2? = null
        var attachment: ArticlePreviewFragment2.Attachment? = null
        var origin: ArticlePreviewFragment2.Origin? = null
        var bookmark: ArticlePreviewFragment2.Bookmark? = null
        var options: ArticlePreviewFragment2.Options? = null
        var invest: ArticlePreviewFragment2.Invest2? = null

        // Keys may arrive in any order. The loop ends at the first result outside 0..17.
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> statTarget = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> type = MenuScalarAdapter.a(reader, customScalarAdapters)
                // published_time and qualified_time wrap the date adapter in n4.b_2.b, but
                // updated_time does not. In this reader, the fields wrapped that way are exactly
                // the ones left out of the checks after the loop.
                3 -> publishedTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                4 -> updatedTime = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                5 -> qualifiedTime = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                6 -> status = CategoryAdapter.a(reader, customScalarAdapters)
                7 -> question = n4.b_2.b(n4.b_2.d(IdDataAdapter, false, 1, null)).a(reader, customScalarAdapters)
                8 -> auth = n4.b_2.b(n4.b_2.d(ActionPermissionsAdapter, false, 1, null)).a(reader, customScalarAdapters)
                // creator, attachment, origin and invest go through n4.b_2.c with true instead of
                // n4.b_2.d. writeValue repeats the same choice for each of them.
                9 -> creator = n4.b_2.c(TypenameFragmentAdapter7, true).a(reader, customScalarAdapters)
                10 -> teaser = n4.b_2.d(TitlePhotoAdapter3, false, 1, null).a(reader, customScalarAdapters)
                11 -> categories = n4.b_2.d(RangeAdapter3, false, 1, null).a(reader, customScalarAdapters)
                12 -> share = n4.b_2.b(n4.b_2.d(UrlAdapter9, false, 1, null)).a(reader, customScalarAdapters)
                13 -> attachment = n4.b_2.b(n4.b_2.c(ArticleAttachmentAdapter9, true)).a(reader, customScalarAdapters)
                14 -> origin = n4.b_2.b(n4.b_2.c(NorroVexUnionAdapter2, true)).a(reader, customScalarAdapters)
                15 -> bookmark = n4.b_2.b(n4.b_2.d(ActionAdapter3, false, 1, null)).a(reader, customScalarAdapters)
                16 -> options = n4.b_2.d(MeldeTraAdapter3, false, 1, null).a(reader, customScalarAdapters)
                17 -> invest = n4.b_2.b(n4.b_2.c(TypedNodeAdapter3, true)).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only these nine fields are checked. The nine wrapped in n4.b_2.b are passed on as null
        // when absent. Moving a field from one group to the other means changing its adapter chain
        // in both the read branch and writeValue.
        if (id == null) n4.f_2.a(reader, "id")
        if (statTarget == null) n4.f_2.a(reader, "stat_target")
        if (type == null) n4.f_2.a(reader, "type")
        if (updatedTime == null) n4.f_2.a(reader, "updated_time")
        if (status == null) n4.f_2.a(reader, "status")
        if (creator == null) n4.f_2.a(reader, "creator")
        if (teaser == null) n4.f_2.a(reader, "teaser")
        if (categories == null) n4.f_2.a(reader, "categories")
        if (options == null) n4.f_2.a(reader, "options")

        return ArticlePreviewFragment2(
            id = id,
            statTarget = statTarget,
            type = type,
            publishedTime = publishedTime,
            updatedTime = updatedTime,
            qualifiedTime = qualifiedTime,
            status = status,
            question = question,
            auth = auth,
            creator = creator,
            teaser = teaser,
            categories = categories,
            share = share,
            attachment = attachment,
            origin = origin,
            bookmark = bookmark,
            options = options,
            invest = invest
        )
    }

    /**
     * Writes all eighteen keys in RESPONSE_NAMES order, including null values. Each key uses the
     * same adapter chain as its read branch.
     */
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticlePreviewFragment2) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.statTarget)
        writer.p0("type")
        MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
        writer.p0("published_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.publishedTime)
        writer.p0("updated_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.updatedTime)
        writer.p0("qualified_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.qualifiedTime)
        writer.p0("status")
        CategoryAdapter.writeValue(writer, customScalarAdapters, value.status)
        writer.p0("question")
        n4.b_2.b(n4.b_2.d(IdDataAdapter, false, 1, null)).b(writer, customScalarAdapters, value.question)
        writer.p0("auth")
        n4.b_2.b(n4.b_2.d(ActionPermissionsAdapter, false, 1, null)).b(writer, customScalarAdapters, value.auth)
        writer.p0("creator")
        n4.b_2.c(TypenameFragmentAdapter7, true).b(writer, customScalarAdapters, value.creator)
        writer.p0("teaser")
        n4.b_2.d(TitlePhotoAdapter3, false, 1, null).b(writer, customScalarAdapters, value.teaser)
        writer.p0("categories")
        n4.b_2.d(RangeAdapter3, false, 1, null).b(writer, customScalarAdapters, value.categories)
        writer.p0("share")
        n4.b_2.b(n4.b_2.d(UrlAdapter9, false, 1, null)).b(writer, customScalarAdapters, value.share)
        writer.p0("attachment")
        n4.b_2.b(n4.b_2.c(ArticleAttachmentAdapter9, true)).b(writer, customScalarAdapters, value.attachment)
        writer.p0("origin")
        n4.b_2.b(n4.b_2.c(NorroVexUnionAdapter2, true)).b(writer, customScalarAdapters, value.origin)
        writer.p0("bookmark")
        n4.b_2.b(n4.b_2.d(ActionAdapter3, false, 1, null)).b(writer, customScalarAdapters, value.bookmark)
        writer.p0("options")
        n4.b_2.d(MeldeTraAdapter3, false, 1, null).b(writer, customScalarAdapters, value.options)
        writer.p0("invest")
        n4.b_2.b(n4.b_2.c(TypedNodeAdapter3, true)).b(writer, customScalarAdapters, value.invest)
    }
}
