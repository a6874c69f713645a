/*
 * Shows a list whose view model is picked by a content-type index in the fragment arguments, and
 * passes reaction selections up to a parent fragment or host context. The base class calls
 * createAdapter and createPresenter, and the presenter is set up with the id argument before it is
 * returned. onAttach must resolve the listener before any selection is forwarded. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package app.hilt.fragment2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.BaseListViewModel
import app.binding.FragmentBaseListPrimaryBinding
import app.feed.dao.FeedItem
import app.question.QuestionRepository
import app.reaction.section.ArticleSection
import app.reaction.section.ArticleFeedSection
import app.reaction.section.ReactionSection
import app.reaction.section.SeriesSection
import app.schema.ReactionActionEnum as ReactionType
import app.screen2.ScreenNamed
import app.ui.grouped.GroupedContainerViewHolder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import lannovel.ReactionAdapter
import reactioncallback.RecyclerViewHost
import content.ContentType
import com.google.common.base.Preconditions

@AndroidEntryPoint
class LannoVelFragment : BaseHiltFragment<FeedItem, RecyclerView.ViewHolder>(), ScreenNamed,
    RecyclerViewHost {

    /**
     * Implemented by the parent fragment, or by the host context when there is no parent; onAttach
     * enforces this.
     */
    interface Listener {
        fun onReactionSelected(contentId: String, type: ContentType, initialActiveReaction: ReactionType)
    }

    @Inject
    lateinit var questionRepository: QuestionRepository

    private var binding: FragmentBaseListPrimaryBinding? = null

    override val usesSecondaryLayout = true

    override val skipsInitialLoad = false

    override val shouldRefreshOnResume = true

    /**
     * Throws if read outside the onCreateView to onDestroyView window, since binding is null then.
     */
    private val requireBinding: FragmentBaseListPrimaryBinding get() = binding!!

    /**
     * Missing arguments or a missing key give index 0, the first declared entry; an int outside
     * the entries range throws.
     */
    private val reactionMode: ContentType
        get() = ContentType.entries[arguments?.getInt("IN_EX_STRING_MODE") ?: 0]

    private lateinit var listener: Listener

    /**
     * The when has no else branch, so it compiles only while these three cases cover every
     * ContentType entry.
     */
    override val screenName: String get() = when (reactionMode) {
        ContentType.ARTICLE -> "post:reaction:summary"
        ContentType.COMMENT -> "comment:reaction:summary"
        ContentType.SERIES -> "series:reaction:summary"
    }

    override fun getRecyclerView(): RecyclerView? {
        return binding?.recyclerView
    }

    /**
     * Null means this screen gives the base class no swipe-refresh layout.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? {
        return null
    }

    override fun onAttach(context: Context) {
        // A parent fragment takes precedence, so if a parent exists without implementing Listener
        // the check fails even when the activity implements it.
        val potentialListener = parentFragment ?: context
        // Runs before super.onAttach, so a missing Listener throws IllegalArgumentException before
        // any base attach work.
        Preconditions.checkArgument(
            potentialListener is Listener,
            "ParentFragment must implement Listener"
        )
        super.onAttach(context)
        listener = potentialListener as Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed; the fragment instance may outlive
        // its view.
        binding = null
    }

    override fun createAdapter(): ReactionAdapter {
        return ReactionAdapter(appExecutors, this)
    }

    override fun createPresenter(): BaseListViewModel {
        // Initialize and configure the ViewModel before returning it
        val viewModelObj: ReactionSection = when (reactionMode) {
            // Each branch gets a fragment-scoped ReactionSection subtype; COMMENT maps to
            // ArticleFeedSection.
            ContentType.ARTICLE -> viewModels<ArticleSection>().value
            ContentType.COMMENT -> viewModels<ArticleFeedSection>().value
            ContentType.SERIES -> viewModels<SeriesSection>().value
        }
        
        // A missing id string throws NullPointerException here through the !! operator.
        viewModelObj.configure(arguments?.getString("IN_EX_STRING_ID")!!, reactionMode)
        
        return viewModelObj
    }

    /**
     * Relays the selection unchanged to the listener resolved in onAttach.
     */
    override fun onReactionSelected(reactionTargetId: String, reactionMode: ContentType, selectedReaction: ReactionType) {
        listener.onReactionSelected(reactionTargetId, reactionMode, selectedReaction)
    }

    companion object {
        /**
         * args should hold the IN_EX_STRING_ID string and, optionally, the IN_EX_STRING_MODE
         * index; without the id, createPresenter throws.
         */
        fun newInstance(args: Bundle?): LannoVelFragment {
            val fragment = LannoVelFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
