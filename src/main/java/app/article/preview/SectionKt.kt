package app.article.preview

import fragment.ArticleTeaserReactionFragment

/**
 * Reads reactions.count directly, with no zero fallback.
 */
public val ArticleTeaserReactionFragment.size: Int
    get() = reactions.count
