/*
 * Exposes the reaction count as size.
 */
package app.article.preview

import app.feed12.ArticleTeaserReactionFragment

public val ArticleTeaserReactionFragment.size: Int
    get() = reactions.count
