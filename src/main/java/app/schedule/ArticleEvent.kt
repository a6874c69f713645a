/*
 * One-shot navigation event that opens a chosen scheduled article preview.
 */
package app.schedule

import feature.bookmark.preview.ArticlePreviewItemView2

sealed class ArticleEvent {
    class OpenArticleEvent(val article: ArticlePreviewItemView2.ArticlePreviewData) : ArticleEvent()
}
