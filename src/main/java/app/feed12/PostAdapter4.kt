/*
 * Decodes and encodes an article preview with eighteen keys. Identifiers are plain strings, type
 * and status use their own adapters, three time fields use the Calendar adapter registered for
 * DateType, and nested objects use their own adapters. Method a collects each key into a local by
 * index, checks nine required keys and builds ArticlePreviewFragment. writeValue emits every key
 * in RESPONSE_NAMES order.
 */
package app.feed12

import app.adapter2.CategoryAdapter
import app.adapter2.MenuScalarAdapter
import app.schema.ArticleStatus
import app.schema.ArticleType
import app.schema.DateType
import java.util.Calendar

/**
 * Reads and writes ArticlePreviewFragment as one flat object under the keys below. Each field
 * uses the same adapter chain in `a` and in writeValue, so the two must be changed together.
 */
object PostAdapter4 : n4.a_2<ArticlePreviewFragment> {
    /**
     * The index of each key here is the when branch in method a that reads it, from 0 for id to 17
     * for invest. A new key needs a branch at its index, a local, a decision on the presence
     * check, and a write.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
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
        value: ArticlePreviewFragment,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Keys can arrive in any order, and an absent key leaves its local null; the loop ends at the
     * first index outside 0 to 17.
     */
    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2,
    ): ArticlePreviewFragment {
        var id: String? = null
        var stat_target: String? = null
        var type: ArticleType? = null
        var published_time: Calendar? = null
        var updated_time: Calendar? = null
        var qualified_time: Calendar? = null
        var status: ArticleStatus? = null
        var question: ArticlePreviewFragment.Question? = null
        var auth: ArticlePreviewFragment.Auth? = null
        var creator: ArticlePreviewFragment.Creator? = null
        var teaser: ArticlePreviewFragment.Teaser? = null
        var categories: ArticlePreviewFragment.Categories? = null
        var share: ArticlePreviewFragment.Share? = null
        var attachment: ArticlePreviewFragment.Attachment? = null
        var origin: ArticlePreviewFragment.Origin? = null
        var bookmark: ArticlePreviewFragment.Bookmark? = null
        var options: ArticlePreviewFragment.Options? = null
        var invest: ArticlePreviewFragment.Invest? = null

        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                // type and status are decoded by MenuScalarAdapter and CategoryAdapter into
                // ArticleType and ArticleStatus, and writeValue uses the writeValue methods of the
                // same two objects.
                2 -> type = MenuScalarAdapter.a(reader, customScalarAdapters)
                // The three time fields share the Calendar adapter looked up by DateType.type.
                // Only updated_time uses it bare, while published_time and qualified_time wrap it
                // in n4.b_2.b, and that difference matches which of them is checked after the
                // loop.
                3 -> published_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                4 -> updated_time = customScalarAdapters.f<Calendar>(DateType.type).a(reader, customScalarAdapters)
                5 -> qualified_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).a(reader, customScalarAdapters)
                6 -> status = CategoryAdapter.a(reader, customScalarAdapters)
                // question, auth, share and bookmark use the four-argument n4.b_2.d chain, while
                // attachment, origin and invest use n4.b_2.c with true; all seven are then wrapped
                // in n4.b_2.b.
                7 -> question = n4.b_2.b(n4.b_2.d(IdDataAdapter, false, 1, null)).a(reader, customScalarAdapters)
                8 -> auth = n4.b_2.b(n4.b_2.d(ActionPermissionsAdapter, false, 1, null)).a(reader, customScalarAdapters)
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

        // Exactly the nine keys whose chain is not wrapped in n4.b_2.b are checked here, and the
        // nine wrapped ones may stay null. For example, a stream without published_time builds a
        // fragment with null there, while a stream without updated_time leads to n4.f_2.a(reader,
        // "updated_time").
        if (id == null) n4.f_2.a(reader, "id")
        if (stat_target == null) n4.f_2.a(reader, "stat_target")
        if (type == null) n4.f_2.a(reader, "type")
        if (updated_time == null) n4.f_2.a(reader, "updated_time")
        if (status == null) n4.f_2.a(reader, "status")
        if (creator == null) n4.f_2.a(reader, "creator")
        if (teaser == null) n4.f_2.a(reader, "teaser")
        if (categories == null) n4.f_2.a(reader, "categories")
        if (options == null) n4.f_2.a(reader, "options")

        // Arguments are passed by name, so their order here need not follow RESPONSE_NAMES.
        return ArticlePreviewFragment(
            id = id,
            stat_target = stat_target,
            type = type,
            published_time = published_time,
            updated_time = updated_time,
            qualified_time = qualified_time,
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
     * p0 is called for every one of the eighteen keys in RESPONSE_NAMES order, whatever the value.
     * Each wrapped key is written through its n4.b_2.b chain exactly as it is read.
     */
    fun writeValue(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticlePreviewFragment) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
        writer.p0("type")
        MenuScalarAdapter.writeValue(writer, customScalarAdapters, value.type)
        writer.p0("published_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.published_time)
        writer.p0("updated_time")
        customScalarAdapters.f<Calendar>(DateType.type).b(writer, customScalarAdapters, value.updated_time)
        writer.p0("qualified_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type)).b(writer, customScalarAdapters, value.qualified_time)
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
