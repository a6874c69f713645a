package app.feed5

import context.ContextProvider
import com.meltatra.longtunman.R

/**
 * The "related posts" header of the reading feed's relate page: one group header row that the feed
 * repository puts before the first question or sponsored row of the first page.
 */
class RelatedPostHeaderSection(contextProvider: ContextProvider) : GroupHeaderSection(
    contextProvider, "RELATED_POST_HEADER", R.string.article__related_post_title, R.drawable.sym_bsq_recommend_filled
)
