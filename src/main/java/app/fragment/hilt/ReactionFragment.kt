/*
 * Hosts a bottom sheet that lists reactions to an article, a series or a comment. The mode is
 * picked by an index in its arguments. onCreateView inflates the binding, onViewCreated wires the
 * close and back buttons and sets the title, and onDestroyView clears the binding, so getBinding
 * works only between those calls. The first child comes from createInitialFragment, and choosing a
 * reaction pushes another child through addChildFragment. Child lists report counts through
 * onReactionChanged, which rewrites the title.
 */
package app.fragment.hilt

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.binding.ReactionListBottomSheetBinding
import content.ContentType
import content.ContentType.ARTICLE
import content.ContentType.COMMENT
import content.ContentType.SERIES
import app.feed.util.FormattedCountText
import app.hilt.fragment2.LannoVelFragment
import app.reactions.ui.ReactionListFragment
import app.reactions.ui.ReactionTabsFragment
import app.schema.ReactionActionEnum
import app.analytics5.setDebouncedClickListener
import com.meltatra.longtunman.R
import format.formatNumber

class ReactionFragment : ComponentFragment(),
    ReactionListFragment.ReactionChangeListener,
    LannoVelFragment.Listener {

    private var binding: ReactionListBottomSheetBinding? = null
    /**
     * Read lazily, on first use after newInstance has set the arguments. A missing bundle or key
     * gives index 0, and an index past the enum's size throws.
     */
    private val reactionModeLazy = lazy { readReactionMode(this) }

    private val pageSize: Int = 4
    private var showsHeader: Boolean = false

    private fun readReactionMode(reactionFragment: ReactionFragment): ContentType {
        val modeIndex = reactionFragment.arguments?.getInt("IN_EX_STRING_MODE") ?: 0
        val reactionMode: ContentType = ContentType.entries[modeIndex]
        return reactionMode
    }

    /**
     * Throws if called before onCreateView or after onDestroyView.
     */
    private fun getBinding() = binding!!
    private fun getReactionMode() = reactionModeLazy.value

    private fun bindButtons() {
        getBinding().btnClose.setDebouncedClickListener({ closeLabel() }, this::onCloseClicked)
        getBinding().btnBack.setDebouncedClickListener({ backLabel() }, this::onBackClicked)
    }

    private fun closeLabel(): String? = null

    private fun backLabel(): String? = null

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onBackClicked(view: View) {
        popChildFragmentOrDismiss()
    }

    private fun updateTitle() {
        // There is no else branch, so this when compiles only because these three are all of
        // ContentType's entries.
        getBinding().tvTitle.text = when (getReactionMode()) {
            ARTICLE, SERIES -> {
                resources.getString(R.string.feed__title_likes)
            }
            COMMENT -> {
                resources.getString(R.string.reaction__title)
            }
        }
    }

    private fun formatCount(count: Long) = count.formatNumber()

    /**
     * A null or non-positive count falls back to the plain likes title. For example, 0 shows
     * feed__title_likes. A positive count is formatted with the singular and plural strings and
     * formatNumber. Comment mode ignores the count.
     */
    override fun onReactionChanged(reactionCount: Long?) {
        getBinding().tvTitle.text = when (getReactionMode()) {
            ARTICLE, SERIES -> {
                reactionCount?.takeIf { it > 0 }
                    ?.let {
                        FormattedCountText.formatLongCountWithUnit(
                            it,
                            requireUnwrappedContext(),
                            R.string.feed__title_like_one,
                            R.string.feed__title_likes,
                            ::formatCount
                        )
                    }
                    ?: resources.getString(R.string.feed__title_likes)
            }
            COMMENT -> {
                resources.getString(R.string.reaction__title)
            }
        }
    }

    /**
     * Article and series modes throw when IN_EX_STRING_ID is missing. Comment mode passes the
     * whole bundle on.
     */
    override fun createInitialFragment(): Fragment = when (getReactionMode()) {
        ARTICLE -> ReactionListFragment.newInstance(
            arguments?.getString("IN_EX_STRING_ID")!!,
            ARTICLE,
            ReactionTabsFragment.ReactionTab.ALL
        )
        COMMENT -> {
            LannoVelFragment.newInstance(arguments)
        }
        SERIES -> ReactionListFragment.newInstance(
            arguments?.getString("IN_EX_STRING_ID")!!,
            SERIES,
            ReactionTabsFragment.ReactionTab.ALL
        )
    }

    override fun isHideable(): Boolean {
        return showsHeader
    }

    override fun getDefaultState(): Int {
        return pageSize
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ReactionListBottomSheetBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the host activity along with the sheet
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment holds no views after they are destroyed. Any later getBinding
        // call throws.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindButtons()

        updateTitle()
    }

    override fun onInitialFragmentReady(fragment: Fragment) {
        // With zero or one back stack entries only close is visible. With deeper stacks only back
        // is visible. For example, a count of 2 hides close and shows back.
        getBinding().btnClose.isVisible = childFragmentManager.backStackEntryCount <= 1
        getBinding().btnBack.isVisible = childFragmentManager.backStackEntryCount > 1
    }

    override fun onReactionSelected(
        reactionTargetId: String,
        reactionMode: ContentType,
        selectedReaction: ReactionActionEnum
    ) {
        // In comment mode this opens tabs focused on the selected reaction, unlike the initial
        // fragment. Article and series modes ignore selectedReaction and open the ALL tab.
        val reactionFragment = when (reactionMode) {
            ARTICLE -> ReactionListFragment.newInstance(
                reactionTargetId, ARTICLE,
                ReactionTabsFragment.ReactionTab.ALL
            )
            COMMENT -> ReactionTabsFragment.newInstance(
                reactionTargetId, selectedReaction
            )
            SERIES -> ReactionListFragment.newInstance(
                reactionTargetId,
                SERIES,
                ReactionTabsFragment.ReactionTab.ALL
            )
        }
        addChildFragment(reactionFragment)
    }

    companion object Factory {
        /**
         * The bundle becomes the arguments unchanged. A null bundle leaves the arguments null, so
         * the mode reads as index 0.
         */
        fun newInstance(bundle: Bundle?): ReactionFragment {
            val args = ReactionFragment()
            args.arguments = bundle
            return args
        }
    }
}
