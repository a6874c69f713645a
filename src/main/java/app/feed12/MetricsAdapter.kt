package app.feed12

import app.feed12.ArticleFragment.Click

/**
 * Converts ArticleFragment.AllStat to and from three fields. impression and reach are optional
 * integers, and click is a nested object handled by ShareInfoAdapter through a wrapper.
 */
object MetricsAdapter : n4.a_2<ArticleFragment.AllStat> {
    private val RESPONSE_NAMES = listOf("impression", "reach", "click")

    override fun a(reader: r4.f_2, customScalarAdapters: n4.a0_2): ArticleFragment.AllStat {
        var impression: Int? = null
        var reach: Int? = null
        var click: Click? = null
        while (true) {
            when (reader.a1(RESPONSE_NAMES)) {
                0 -> impression = n4.b_2.k.a(reader, customScalarAdapters)
                1 -> reach = n4.b_2.k.a(reader, customScalarAdapters)
                // A new n4.b_2.d wrapper around ShareInfoAdapter is built on each read, and b
                // builds one with the same arguments when it writes.
                2 -> click = n4.b_2.d(ShareInfoAdapter, false, 1, null).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // impression and reach go into AllStat even when they are null. Only click falls back to
        // n4.f_2.a when it is absent.
        return ArticleFragment.AllStat(
            impression = impression,
            reach = reach,
            click = click ?: n4.f_2.a(reader, "click")
        )
    }

    override fun b(writer: r4.h_2, customScalarAdapters: n4.a0_2, value: ArticleFragment.AllStat) {
        writer.p0("impression")
        n4.b_2.k.b(writer, customScalarAdapters, value.impression)
        writer.p0("reach")
        n4.b_2.k.b(writer, customScalarAdapters, value.reach)
        writer.p0("click")
        n4.b_2.d(ShareInfoAdapter, false, 1, null).b(writer, customScalarAdapters, value.click)
    }
}
