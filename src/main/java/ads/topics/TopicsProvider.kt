/*
 * Wraps the platform topics API behind an abstract provider whose single method returns a Guava
 * ListenableFuture instead of suspending. The factory gets a TopicsManager from a Context and
 * returns null when it gets none. Otherwise it wraps the manager in a private subclass that runs
 * the request in a new coroutine and converts the result into a future.
 */
package ads.topics

import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.GetTopicsRequest
import androidx.privacysandbox.ads.adservices.topics.GetTopicsResponse
import androidx.privacysandbox.ads.adservices.topics.TopicsManager
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.guava.asListenableFuture
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

abstract class TopicsProvider {

    abstract fun getTopicsAsync(request: GetTopicsRequest): ListenableFuture<GetTopicsResponse>

    private class TopicsManagerProvider(private val mTopicsManager: TopicsManager) :
        TopicsProvider() {

        override fun getTopicsAsync(request: GetTopicsRequest):
            ListenableFuture<GetTopicsResponse> {
            // Runs the suspending topics call on the default dispatcher and exposes it as a future
            return CoroutineScope(Dispatchers.Default).async {
                // The new scope has no parent job, so no caller lifecycle cancels this coroutine.
                // Cancelling the returned future cancels the Deferred.
                mTopicsManager.getTopics(request)
            }.asListenableFuture()
        }
    }

    companion object Factory {
        @JvmStatic
        fun getInstance(context: Context): TopicsProvider? {
            val topicsManager =
                TopicsManager.obtain(context) ?: return null
            return TopicsManagerProvider(topicsManager)
        }
    }
}
