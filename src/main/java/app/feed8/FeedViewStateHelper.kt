package app.feed8

import android.net.Uri
import app.menu.FileUploadMenuProvider
import app.screen.BaseActivity
import com.meltatra.longtunman.feature.feed.feedFragment.vm.FeedViewModel

/**
 * Defaults that ignore all their arguments. Callers must accept a null title and a null item.
 */
object FeedViewStateHelper {

    /**
     * Default feed title: none.
     */
    fun getFeedTitle(feedViewModel: FeedViewModel): String? {
        return null
    }

    /**
     * Default lookup by id: nothing found.
     */
    fun getFeedItem(feedViewModel: FeedViewModel, id: String): FileUploadMenuProvider.FileUploadData? {
        return null
    }

    /**
     * Default link handling: does nothing.
     */
    fun handleFeedLink(
        feedViewModel: FeedViewModel,
        activity: BaseActivity?,
        destinationList: List<*>,
        originalUri: Uri
    ) {
    }
}
