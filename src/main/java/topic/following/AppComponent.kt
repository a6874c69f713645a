package topic.following

import android.content.Context
import app.adapter3.DaoListManager
import app.base.PagingViewModel
import app.community.BaseTopicFragment
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.executor2.AppExecutors
import app.view.input.PhotoSelector
import com.meltatra.longtunman.manager.PhotosUploader
import javax.inject.Inject

/**
 * Base of the followed-topics list (TopicFollowingFragment's name for it): the community topic lists'
 * base under the member names this screen calls, with what its topic actions take from the host (the
 * photo selector, the screen's disposables, its context). On first attach the app's component sets
 * this screen's fields as well.
 */
abstract class AppComponent<E : Enum<E>, L> : BaseTopicFragment<E, L>() {

    interface Injector {
        fun injectTopicFollowingFragment(fragment: TopicFollowingFragment)
    }

    @Inject lateinit var photosUploader: PhotosUploader

    private var injected = false

    abstract val showToolbar: Boolean

    /** The executors the list adapter diffs on. */
    val layoutManagerFactory: AppExecutors get() = fragmentContext

    /** Picks and uploads a topic's photo for the topic actions. */
    val eventTracker: PhotoSelector by lazy { PhotoSelector(photosUploader) { activity } }

    /** Subscriptions of the screen's actions, disposed when it stops. */
    val hostScope: CompositeDisposable get() = getDisposables()

    val hostContext: Context get() = requireContext()

    abstract fun createAdapter(): DaoListManager

    abstract fun createListViewModel(): PagingViewModel

    override fun createFeedAdapter(): DaoListManager = createAdapter()

    override fun createViewModel(): PagingViewModel? = createListViewModel()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (!injected) {
            injected = true
            (generatedComponent() as Injector).injectTopicFollowingFragment(this as TopicFollowingFragment)
        }
    }
}
