/*
 * Immutable fragment data for a series-like item: id, status and stat target; page and profile
 * data with an optional cover photo; per-kind article counts; an optional bookmark and stats; a
 * bookmark count; and a nested reaction fragment.
 */
package app.feed12

import app.schema.BookmarkAction
import app.schema.SeriesStatus
import com.apollographql.apollo3.api.Fragment

data class NorteViaFragment(
    val __typename: String,
    val id: String,
    val status: SeriesStatus,
    val stat_target: String,
    val page: Page,
    val profile: Profile,
    val article_types: Article_types,
    val articles: Articles,
    val bookmark: Bookmark?,
    val stat: Stat?,
    val bookmark_count: Int,
    val seriesTeaserReactionFragment: SeriesTeaserReactionFragment
): Fragment.Data {
    /**
     * Page and SizeM pair a __typename with a reusable fragment type rather than copying that
     * fragment's fields.
     */
    data class Page(
        val __typename: String,
        val pageOnAccountShortFragment: PageOnAccountShortFragment
    )

    data class Profile(
        val title: String,
        val introduction: String?,
        val cover: Cover?
    )

    data class Article_types(
        val read: Int,
        val video: Int,
        val audio: Int
    )

    data class Cover(
        val id: String,
        val pixelate: String,
        val sizeM: SizeM
    )

    data class Articles(
        val count: Int
    )
    data class SizeM(
        val __typename: String,
        val photoFragment: PhotoFragment
    )
    /**
     * The bookmark itself is nullable at the top level, but when present its action is required.
     */
    data class Bookmark(
        val action: BookmarkAction
    )

    /**
     * Both reach and the share count inside click may be null, while click itself is required.
     */
    data class Stat(
        val click: Click,
        val reach: Int?
    )

    data class Click(
        val share: Int?
    )
}
