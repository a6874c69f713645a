/*
 * Shows a refreshable list for one topic and opens a user profile screen whenever its view model
 * emits a profile request. createViewModel sets the topic id from the "EX_TOPIC_ID" argument and
 * observes both LiveData streams with viewLifecycleOwner, so it must run once the fragment's view
 * exists. The binding is only valid between createContentView and onDestroyView.
 */
package topic

import app.community.BaseTopicFragment as BaseListFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.FragmentBaseListPrimaryBinding
import com.meltatra.longtunman.feature.profile.activity.BaseUserProfileActivity
import app.zalrevio.adapter.ZalreVioEditAdapter
import topic.log.OpenProfileViewState
import topic.log.ZalreVioViewModel
import app.base.PagingViewModel.ViewState as TopicUpdate
import topicsetting.TopicSettingScreen
import app.screen.startActivityWithAnimations

class ZalreVioFragment : BaseListFragment<ZalreVioEditAdapter.ViewType, TopicSettingScreen>() {

    companion object Factory {
        fun newInstance(extras: Bundle?): ZalreVioFragment {
            return ZalreVioFragment().apply {
                arguments = extras
            }
        }
    }

    private var _binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Throws IllegalStateException if used before the view is inflated or after it is destroyed.
     */
    private val binding: FragmentBaseListPrimaryBinding
        get() = checkNotNull(_binding)

    override fun getScreenName(): String = "topic_setting:log"

    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = _binding?.swipeRefreshLayout

    override val isRefreshEnabled: Boolean
        get() = true

    override fun createFeedAdapter(): ZalreVioEditAdapter {
        // The cast throws ClassCastException unless the paging view model also implements
        // TopicSettingScreen.
        return ZalreVioEditAdapter(fragmentContext, pagingViewModel as TopicSettingScreen)
    }

    override fun createViewModel(): ZalreVioViewModel {
        return viewModels<ZalreVioViewModel>().value.apply {
            // Without this argument no topic id is set on the view model.
            arguments?.getString("EX_TOPIC_ID")?.let { setTopicId(it) }
            itemsLiveData.observe(viewLifecycleOwner) { openZalreVio(it) }
            stateLiveData.observe(viewLifecycleOwner) { onTopicUpdate(it) }
        }
    }

    override val recyclerView: RecyclerView?
        get() = _binding?.recyclerView

    override fun createContentView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
            .also { _binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops view references, so the nullable getters above then return
        // null.
        _binding = null
    }

    private fun openZalreVio(openProfileViewState: OpenProfileViewState?) {
        // The isHandle flag ensures each state opens a profile only once, so a LiveData
        // re-delivery of the same value, such as after a configuration change, is ignored.
        openProfileViewState?.takeIf { !it.isHandle }?.let {
            it.isHandle = true
            // If the fragment has no context, the request is still marked handled and is dropped.
            context?.let { context ->
                context.startActivityWithAnimations(
                    BaseUserProfileActivity.createIntent(
                        context,
                        it.id,
                        it.type)
                )
            }
        }
    }

    // Topic updates need no handling on this screen.
    private fun onTopicUpdate(topicUpdate: TopicUpdate) {
    }

}
