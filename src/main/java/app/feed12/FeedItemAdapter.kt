/*
 * Maps ArticleBlocksFragment to and from ten named entries. Reading fills a nullable local for
 * each name as it arrives, then builds the fragment. Six fields (id, stat_target, status, creator,
 * teaser and allBlocks) fall back to n4.f_2.a when absent, and the other four may stay null.
 * Writing emits all ten names in list order, each through the same adapter chain used for reading.
 * CategoryAdapter handles status, and separate adapters handle each nested object.
 */
package app.feed12

import app.adapter2.CategoryAdapter
import app.schema.ArticleStatus

object FeedItemAdapter : n4.a_2<ArticleBlocksFragment> {
    /**
     * Reading depends on this order, because branch 0 is id and branch 9 is invest. Inserting or
     * moving a name means renumbering every branch in a and reordering the calls in b.
     */
    private val RESPONSE_NAMES = listOf("id", "stat_target", "status", "origin", "share", "creator", "teaser", "allBlocks", "attachment", "invest")

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): ArticleBlocksFragment {
        var id: String? = null
        var stat_target: String? = null
        var status: ArticleStatus? = null
        var origin: ArticleBlocksFragment.NorroVex2? = null
        var share: ArticleBlocksFragment.Share? = null
        var creator: ArticleBlocksFragment.Creator? = null
        var teaser: ArticleBlocksFragment.Teaser? = null
        var allBlocks: ArticleBlocksFragment.AllBlocks? = null
        var attachment: ArticleBlocksFragment.Attachment? = null
        var invest: ArticleBlocksFragment.Invest? = null

        loop@ while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                2 -> status = CategoryAdapter.a(reader, customScalarAdapters)
                // Origin, share, attachment and invest are wrapped in an extra n4.b_2.b layer and
                // have no fallback when the fragment is built. Creator, teaser and allBlocks use
                // the same kind of inner builder without that layer.
                3 -> origin = n4.b_2.b(n4.b_2.c(NorroVexAdapter, true)).a(reader, customScalarAdapters)
                4 -> share = n4.b_2.b(n4.b_2.d(UrlAdapter8, false, 1, null)).a(reader, customScalarAdapters)
                5 -> creator = n4.b_2.c(TypenameItemAdapter, true).a(reader, customScalarAdapters)
                6 -> teaser = n4.b_2.d(TitlePhotoAdapter5, false, 1, null).a(reader, customScalarAdapters)
                7 -> allBlocks = n4.b_2.d(PagedResultAdapter, false, 1, null).a(reader, customScalarAdapters)
                8 -> attachment = n4.b_2.b(n4.b_2.c(ReferenceWrapperAdapter, true)).a(reader, customScalarAdapters)
                9 -> invest = n4.b_2.b(n4.b_2.c(AttachmentFragmentAdapter, true)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // For example, a payload with id, stat_target, status, creator, teaser and allBlocks but
        // no origin gives origin = null. If teaser is missing instead, its value comes from
        // n4.f_2.a(reader, "teaser").
        return ArticleBlocksFragment(
            id = id ?: n4.f_2.a(reader, "id"),
            stat_target = stat_target ?: n4.f_2.a(reader, "stat_target"),
            status = status ?: n4.f_2.a(reader, "status"),
            origin = origin,
            share = share,
            creator = creator ?: n4.f_2.a(reader, "creator"),
            teaser = teaser ?: n4.f_2.a(reader, "teaser"),
            allBlocks = allBlocks ?: n4.f_2.a(reader, "allBlocks"),
            attachment = attachment,
            invest = invest,
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleBlocksFragment
    ) {
        // p0 is called for every one of the ten names, including optional ones whose value is
        // null, so the output always lists all fields in RESPONSE_NAMES order.
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)
        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)
        writer.p0("status")
        CategoryAdapter.b(writer, customScalarAdapters, value.status)
        writer.p0("origin")
        n4.b_2.b(n4.b_2.c(NorroVexAdapter, true)).b(writer, customScalarAdapters, value.origin)
        writer.p0("share")
        n4.b_2.b(n4.b_2.d(UrlAdapter8, false, 1, null)).b(writer, customScalarAdapters, value.share)
        writer.p0("creator")
        n4.b_2.c(TypenameItemAdapter, true).b(writer, customScalarAdapters, value.creator)
        writer.p0("teaser")
        n4.b_2.d(TitlePhotoAdapter5, false, 1, null).b(writer, customScalarAdapters, value.teaser)
        writer.p0("allBlocks")
        n4.b_2.d(PagedResultAdapter, false, 1, null).b(writer, customScalarAdapters, value.allBlocks)
        writer.p0("attachment")
        n4.b_2.b(n4.b_2.c(ReferenceWrapperAdapter, true)).b(writer, customScalarAdapters, value.attachment)
        writer.p0("invest")
        n4.b_2.b(n4.b_2.c(AttachmentFragmentAdapter, true)).b(writer, customScalarAdapters, value.invest)
    }
}
