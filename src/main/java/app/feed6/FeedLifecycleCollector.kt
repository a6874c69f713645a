/*
 * Passes each activity page index to a ScrollTranslationCollector for the fragment. Collection
 * runs only while the fragment's view lifecycle is at least RESUMED and stops whenever it drops
 * below that state.
 */
package app.feed6

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.base2.BaseActivity
import kotlinx.coroutines.CoroutineScope

class FeedLifecycleCollector(
    private val activity: BaseActivity,
    private val fragment: FeedFragment
) {
    suspend fun CoroutineScope.invokeWithScope() {
        activity.pageIndexFlow
            .flowWithLifecycle(
                lifecycle = fragment.viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.RESUMED
            )
            .collect(ScrollTranslationCollector(fragment))
    }
}
