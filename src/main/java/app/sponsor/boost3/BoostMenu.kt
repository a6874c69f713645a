package app.sponsor.boost3

import androidx.annotation.StringRes
import com.meltatra.longtunman.R

/**
 * The placements a boost's preview can show it in (PreviewModeMenuView's modes); text is the mode's
 * title, and the mode views keep the entry's name as their tag.
 */
enum class BoostMenu(@StringRes val text: Int) {
    BOOST_ALL_ARTICLE_FEED(R.string.sponsor__boost_preview_article_feed),
    BOOST_ALL_ARTICLE_MULTIPLE_COLUMN(R.string.sponsor__boost_preview_article_multiple_column),
    BOOST_ALL_ARTICLE_POPULAR(R.string.sponsor__boost_preview_article_popular),
    BOOST_ALL_ARTICLE_MONETIZED(R.string.sponsor__boost_preview_article_monetized),
    BOOST_ALL_PAGE_FEED(R.string.sponsor__boost_preview_page_feed),
    BOOST_ALL_PAGE_SUGGEST(R.string.sponsor__boost_preview_page_suggest),
    BOOST_ALL_PAGE_SEARCH(R.string.sponsor__boost_preview_page_search),
    BOOST_ENGAGEMENT_ARTICLE_HOME(R.string.sponsor__boost_preview_engagement_article_home)
}
