package app.feed3

/**
 * What the reading screen's article page asks of the activity that holds it: leave on a failed
 * load (retry or dismiss), show or hide the busy bar, show the article's title and toolbar options,
 * and the reading progress.
 */
interface FeedCallbacks {
    fun onRetry()

    fun onDismiss()

    fun setBusy(showProgress: Boolean)

    fun showMessage(title: String, isMainArticleShow: Boolean, isFollowShow: Boolean)

    fun setCount(progress: Int)
}
