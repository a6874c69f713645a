/*
 * Holds a stat-target check for comment views; its body is empty, so calling it has no effect.
 */
package com.meltatra.longtunman.common.article.view.cache

object CommentStatUtils {
    // Does nothing by default.
    fun validateStatTarget(
        actionListener: ArticleAuthorView.ArticleActionListener?,
        daoId: String,
        contentId: String?,
        commentId: String?,
        statTarget: String,
    ) {
    }
}
