/*
 * Reads and writes a SeriesFragment made of six named fields plus the fragment stored as
 * norteViaFragment, which ProfileStatDataAdapter handles with no name of its own. The read fills
 * locals by field index. Once an index outside the list comes up, it calls reader.m(), reads
 * norteViaFragment from the same reader, and only then checks the required fields. The write emits
 * the six names in FIELD_NAMES order and appends norteViaFragment last, matching its place in the
 * read. updated_time goes through the adapter obtained from customScalarAdapters for DateType.type
 * in both directions.
 */
package app.feed12

import app.schema.DateType
import java.util.Calendar

object SeriesAdapter4 : n4.a_2<SeriesFragment> {
    /**
     * Indices 0 to 5 follow this order; the when branches and the write sequence both depend on
     * it.
     */
    private val FIELD_NAMES = listOf(
        "__typename",
        "updated_time",
        "auth",
        "share",
        "seriesPage",
        "seriesCover"
    )

    override fun a(
        reader: r4.f_2,
        customScalarAdapters: n4.a0_2
    ): SeriesFragment {
        var __typename: String? = null
        var updated_time: Calendar? = null
        var auth: SeriesFragment.Auth? = null
        var share: SeriesFragment.Share? = null
        var seriesPage: SeriesFragment.SeriesPage? = null
        var seriesCover: SeriesFragment.SeriesCover? = null
        // Any result outside 0 to 5 ends the loop, and the read moves on to norteViaFragment.
        while (true) {
            when (reader.a1(FIELD_NAMES)) {
                0 -> __typename = n4.b_2.a.a(reader, customScalarAdapters)
                // The Calendar adapter is obtained from customScalarAdapters with DateType.type
                // rather than named directly, and write obtains it the same way.
                1 -> updated_time =
                    customScalarAdapters.f<Calendar>(DateType.type)
                        .a(reader, customScalarAdapters)
                2 -> auth = n4.b_2.b(
                    n4.b_2.d(AccessRightsAdapter, false, 1, null as Object?)
                ).a(reader, customScalarAdapters)
                3 -> share = n4.b_2.b(
                    n4.b_2.d(UrlAdapter4, false, 1, null as Object?)
                ).a(reader, customScalarAdapters)
                4 -> seriesPage =
                    n4.b_2.c(TypenameAdapter11, true).a(
                        reader,
                        customScalarAdapters
                    )
                5 -> seriesCover = n4.b_2.d(CoverAdapter, false, 1, null as Object?)
                    .a(reader, customScalarAdapters)
                else -> {
                    reader.m()
                    // norteViaFragment is read before the null checks, so a missing required field
                    // is only reported after this read has run.
                    val norteViaFragment = ProfileStatDataAdapter.a(
                        reader,
                        customScalarAdapters
                    )
                    // auth and share are not checked and may be null; __typename, updated_time,
                    // seriesPage and seriesCover are.
                    if (__typename == null) {
                        n4.f_2.a(reader, "__typename")
                    }
                    if (updated_time == null) {
                        n4.f_2.a(reader, "updated_time")
                    }
                    if (seriesPage == null) {
                        n4.f_2.a(reader, "seriesPage")
                    }
                    if (seriesCover == null) {
                        n4.f_2.a(reader, "seriesCover")
                    }
                    return SeriesFragment(
                        __typename,
                        updated_time,
                        auth,
                        share,
                        seriesPage,
                        seriesCover,
                        norteViaFragment
                    )
                }
            }
        }
    }

    override fun b(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: SeriesFragment
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: r4.h_2,
        customScalarAdapters: n4.a0_2,
        value: SeriesFragment
    ) {
        writer.p0("__typename")
        n4.b_2.a.b(writer, customScalarAdapters, value.__typename)
        writer.p0("updated_time")
        customScalarAdapters.f<Calendar>(DateType.type)
            .b(writer, customScalarAdapters, value.updated_time)
        writer.p0("auth")
        n4.b_2.b(n4.b_2.d(AccessRightsAdapter, false, 1, null as Object?))
            .b(writer, customScalarAdapters, value.auth)
        writer.p0("share")
        n4.b_2.b(
            n4.b_2.d(
                UrlAdapter4,
                false,
                1,
                null as Object?
            )
        ).b(writer, customScalarAdapters, value.share)
        writer.p0("seriesPage")
        n4.b_2.c(TypenameAdapter11, true)
            .b(writer, customScalarAdapters, value.seriesPage)
        writer.p0("seriesCover")
        n4.b_2.d(
            CoverAdapter,
            false,
            1,
            null as Object?
        ).b(writer, customScalarAdapters, value.seriesCover)
        // No field name precedes this call; norteViaFragment is written after seriesCover,
        // matching its place after the loop in a.
        ProfileStatDataAdapter.toJson(writer, customScalarAdapters, value.norteViaFragment)
    }
}
