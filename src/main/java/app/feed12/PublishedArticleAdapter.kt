/*
 * Converts an ArticleInvestFragment to and from an object with six keys, listed in RESPONSE_NAMES.
 * Reading gathers each key into a nullable local, calls n4.f_2.a for the four required keys that
 * are still null, then builds the fragment. Writing emits all six keys in list order through the
 * same adapter chains used on read. Nested values go to InvestmentAdapter, TypenameHolderAdapter
 * and TitleAdapter5.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object PublishedArticleAdapter : n4.a_2<ArticleInvestFragment> {
    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleInvestFragment {
        var id: String? = null
        var stat_target: String? = null
        var published_time: Calendar? = null
        var invest: ArticleInvestFragment.Invest? = null
        var creator: ArticleInvestFragment.Creator? = null
        var teaser: ArticleInvestFragment.Teaser? = null

        while (true) {
            // Branch numbers match the positions in RESPONSE_NAMES, from 0 for id through 5 for
            // teaser. Reordering that list without renumbering these branches would route values
            // into the wrong locals.
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> id = n4.b_2.a.a(reader, customScalarAdapters)
                1 -> stat_target = n4.b_2.a.a(reader, customScalarAdapters)
                // published_time is decoded with whatever adapter customScalarAdapters holds for
                // DateType. writeValue uses the same lookup, so both sides stay in step.
                2 -> published_time = n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
                    .a(reader, customScalarAdapters)
                // The invest wrapper chain is repeated exactly in writeValue. Changing it here
                // without changing it there would make reading and writing disagree. The same
                // holds for creator and teaser.
                3 -> invest = n4.b_2.b(n4.b_2.d(InvestmentAdapter, false, 1, null))
                    .a(reader, customScalarAdapters)
                4 -> creator = n4.b_2.c(TypenameHolderAdapter, true)
                    .a(reader, customScalarAdapters)
                5 -> teaser = n4.b_2.d(TitleAdapter5, false, 1, null).a(reader, customScalarAdapters)

                else -> break
            }
        }

        // Only id, stat_target, creator and teaser are checked. published_time and invest can
        // still be null when the constructor runs.
        if (id == null) {
            n4.f_2.a(reader, "id")
        }
        if (stat_target == null) {
            n4.f_2.a(reader, "stat_target")
        }
        if (creator == null) {
            n4.f_2.a(reader, "creator")
        }
        if (teaser == null) {
            n4.f_2.a(reader, "teaser")
        }
        return ArticleInvestFragment(
            id = id,
            stat_target = stat_target,
            published_time = published_time,
            invest = invest,
            creator = creator,
            teaser = teaser
        )
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleInvestFragment,
    ) {
        writeValue(writer, customScalarAdapters, value)
    }

    fun writeValue(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: ArticleInvestFragment,
    ) {
        writer.p0("id")
        n4.b_2.a.b(writer, customScalarAdapters, value.id)

        writer.p0("stat_target")
        n4.b_2.a.b(writer, customScalarAdapters, value.stat_target)

        writer.p0("published_time")
        n4.b_2.b(customScalarAdapters.f<Calendar>(DateType.type))
            .b(writer, customScalarAdapters, value.published_time)

        writer.p0("invest")
        n4.b_2.b(n4.b_2.d(InvestmentAdapter, false, 1, null)).b(writer, customScalarAdapters, value.invest)

        writer.p0("creator")
        n4.b_2.c(TypenameHolderAdapter, true)
            .b(writer, customScalarAdapters, value.creator)

        writer.p0("teaser")
        n4.b_2.d(TitleAdapter5, false, 1, null).b(writer, customScalarAdapters, value.teaser)
    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "stat_target",
        "published_time",
        "invest",
        "creator",
        "teaser",
    )
}
