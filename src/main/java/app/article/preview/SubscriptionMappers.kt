package app.article.preview

import app.feed12.ArticleReactionFragment

fun ArticleReactionFragment.isSubscribed() = options.isSubscribed

/**
 * Null when there is no reaction or reaction fragment.
 */
fun ArticleReactionFragment.getSubscriptionPlan() = this.reaction?.reactionFragment?.action
