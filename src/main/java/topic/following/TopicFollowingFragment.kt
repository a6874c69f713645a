/*
 * Shows a topic list screen with swipe-to-refresh. The base component asks for the content view,
 * adapter, paging view model, refresh layout and recycler view. This class supplies them from a
 * view binding and a TopicListViewModel whose action events open a topic's detail screen or follow
 * it. The follow goes through a lazily built TopicActionPresenter.
 */
package topic.following

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter3.DaoListManager
import app.auth.flow.ErrorDispatcher
import app.base.PagingViewModel
import app.base2.BaseActivity
import app.binding.FragmentBaseListPrimaryBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.feed.adapter2.TopicAdapter
import app.lifecycle.LifecycleChecks
import app.repository.TopicManager
import app.schema.FollowAction
import app.topic.action.TopicActionPresenter
import app.ui.alert.AlertFactory
import com.meltatra.longtunman.feature.topic.detail.activity.TopicDetailActivity
import javax.inject.Inject
import topic.list.TopicListViewModel as TopicFollowingViewModel
import topic.list.TopicAction
import topic.list.TopicListViewModel

class TopicFollowingFragment : AppComponent<TopicAdapter.TopicViewType, TopicFollowingViewModel>() {

    override val showToolbar = true

    private var _binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Valid only between createContentView and onDestroyView, and throws NullPointerException
     * outside that window. getSwipeRefreshLayout and recyclerView therefore read _binding
     * directly.
     */
    private val binding: FragmentBaseListPrimaryBinding
        get() = _binding!!

    @Inject
    lateinit var topicManager: TopicManager

    @Inject
    lateinit var bditErrorDialog: ErrorDispatcher

    @Inject
    lateinit var bditAlertDialog: AlertFactory

    /**
     * Built on first use, because its constructor reads the injected lateinit fields. Host lookups
     * are passed as lambdas, so each call sees the fragment's state at that moment.
     */
    private val viewModel: TopicActionPresenter by lazy { createActionPresenter() }

    private fun createActionPresenter(): TopicActionPresenter {
        return TopicActionPresenter(
                topicManager,
                eventTracker,
                bditErrorDialog,
                bditAlertDialog,
                sinkManager,
                { provideHostActivity() },
                { provideHostFragment() },
                { provideHostScope() },
                { provideNullFactory() },
        )
    }

    private fun provideNullFactory(): TopicActionPresenter.BuilderOptions? {
        return null
    }

    private fun provideHostFragment(): Fragment? {
        return if (LifecycleChecks.isFragmentDetached(this)) {
            null
        } else {
            this
        }
    }

    private fun provideHostScope(): CompositeDisposable {
        return hostScope
    }

    private fun provideHostActivity(): BaseActivity? {
        // Returns null once the fragment is detached, because requireActivity would throw then.
        return if (LifecycleChecks.isFragmentDetached(this)) {
            null
        } else {
            requireActivity() as BaseActivity
        }
    }

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return _binding?.swipeRefreshLayout
    }

    override fun createContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun createAdapter(): DaoListManager {
        // The as? cast gives the adapter null when the base paging view model is not a
        // TopicListViewModel.
        return TopicAdapter(layoutManagerFactory, pagingViewModel as? TopicFollowingViewModel)
    }

    override fun createListViewModel(): PagingViewModel {
        // The view model is scoped to the fragment. Its observer is tied to viewLifecycleOwner,
        // which throws if no view exists yet, and the observer stops receiving events when the
        // view is destroyed.
        val viewModel by viewModels<TopicListViewModel>()

        viewModel.actionLiveData.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
        }

        return viewModel
    }

    private fun handleEvent(event: TopicAction) {
        when (event) {
            is TopicAction.TopicOpen -> {
                startActivity(TopicDetailActivity.createIntent(hostContext, event.topicId))
            }

            is TopicAction.TopicNavigate -> {
                // Always follows and never unfollows, using the event's id, name and stat target.
                viewModel.followOrUnfollow(event.topicId, event.topicName, FollowAction.follow, "", event.statTarget, null)
            }
        }
    }

    override val recyclerView: RecyclerView? get() {
        return _binding?.recyclerView
    }

    override fun getScreenName(): String {
        return "topic:following"
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment, which can outlive its view, does not hold the
        // destroyed view hierarchy.
        _binding = null
    }

    companion object {

        fun newInstance(): TopicFollowingFragment {
            return TopicFollowingFragment()
        }
    }
}
