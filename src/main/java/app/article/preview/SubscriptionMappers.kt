/*
 * Reads two values from an article reaction fragment: options.can_comment as isSubscribed and the
 * nested reaction's action.
 */
package app.article.preview

import app.feed12.ArticleReactionFragment

fun ArticleReactionFragment.isSubscribed(): Boolean = options.can_comment

fun ArticleReactionFragment.getSubscriptionPlan() = this.reaction?.reactionFragment?.action
