/*
 * Describes a series with a Calendar update time, nullable permission flags and share link, and
 * required page, cover and NorteViaFragment parts that wrap other fragments.
 */
package app.feed12

import java.util.Calendar

data class SeriesFragment(
    val __typename: String,
    val updated_time: Calendar,
    val auth: Auth?,
    val share: Share?,
    val seriesPage: SeriesPage,
    val seriesCover: SeriesCover,
    val norteViaFragment: NorteViaFragment
) : n4.n0_2.a_2 {
    data class Auth(
        val can_edit: Boolean,
        val can_delete: Boolean,
        val can_analyze: Boolean,
        val can_engage: Boolean,
        val can_feedback: Boolean
    )

    data class SeriesCover(
        val cover: Cover?
    )

    /**
     * The cover in SeriesCover may be null, but once present its id, pixelate and fullscreen size
     * are all required.
     */
    data class Cover(
        val id: String,
        val pixelate: String,
        val sizeFullscreen: SizeFullscreen
    )

    data class SizeFullscreen(
        val __typename: String,
        val photoFragment: PhotoFragment
    )

    data class SeriesPage(
        val __typename: String,
        val pageOnAccountFragment: PageOnAccount
    )

    data class Share(
        val url: String?
    )
}
