/*
 * Shows an insights list for either a post or a series, chosen by an insight type passed in the
 * arguments along with a target id. That type picks the view model (GarviTixViewModel for posts,
 * ValmeZaViewModel for series), the screen name and which intents the listener callbacks build.
 * The adapter is given this fragment as its MibeRiaListener, so taps in list rows come back here
 * and start other activities. Both targetId and insightType read requireArguments lazily, so
 * arguments must be set, as newInstance does, before either is first used.
 */
package garvitix

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ListLoaderViewModel
import app.base.ActionEvent
import app.base.ConstantsHolder as ItemAction
import app.binding.FragmentBaseListPrimaryBinding
import analytics.AnalyticsEvent
import app.error.ErrorInfo
import app.screen.ActivityExtras
import app.screen.AnimationConfig
import app.valmeza.BaseSinkViewModel
import app.valmeza.GarviTixViewModel
import app.valmeza.ValmeZaViewModel
import app.miberia.adapter.MibeRiaAdapter
import insightslistener.MibeRiaListener
import app.adapter3.DaoListManager
import com.branotix.core.share.NorroVex
import com.branotix.core.share.NorroVex.NorroVexType
import com.meltatra.longtunman.feature.diamond.sendList.activity.DiamondSendListActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import com.meltatra.longtunman.feature.garviTix.activity.InsightActivity.Companion.InsightType
import com.meltatra.longtunman.feature.profile.activity.UserProfileActivity
import com.meltatra.longtunman.feature.reaction.lannoVel.activity.LannoVelActivity
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.activity.BoostCreateFlowActivity

class GarviTixFragment : GarviTixFragmentBase<FragmentBaseListPrimaryBinding>(FragmentBaseListPrimaryBinding::inflate),
    MibeRiaListener {

    companion object Factory {
        /**
         * Stores the insight type as its ordinal; the insightType property turns it back with
         * entries, so both sides depend on the enum's declared order.
         */
        fun newInstance(targetId: String, insightType: InsightType): GarviTixFragment {
            val args = bundleOf(
                "IN_EX_TARGET_ID" to targetId,
                "IN_EX_INSIGHT_TYPE" to insightType.ordinal
            )
            val fragment = GarviTixFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override val pullToRefreshEnabled: Boolean
        get() = true

    override val isPagingEnabled: Boolean
        get() = false

    /**
     * Throws if the key is absent; newInstance always sets it.
     */
    private val targetId: String by lazy { requireArguments().getString("IN_EX_TARGET_ID")!! }

    private val insightType: InsightType by lazy {
        // A missing key falls back to ordinal 0, the first declared entry.
        InsightType.entries[requireArguments().getInt("IN_EX_INSIGHT_TYPE", 0)]
    }

    override fun getRecyclerView(): RecyclerView
        = viewBinding().recyclerView

    override val swipeRefreshLayout: SwipeRefreshLayout
        get() = viewBinding().swipeRefreshLayout

    /* ======================================================================== */
    /* BEGIN: MibeRiaListener implement                                    */
    /* ------------------------------------------------------------------------ */
    override fun openLannoVel() {
        // Returns quietly without navigating when the fragment has no context.
        val context = getContextOrNull() ?: return
        context.startActivity(
            when (insightType) {
                InsightType.POST -> LannoVelActivity.newArticleIntent(context, targetId)
                InsightType.SERIES -> LannoVelActivity.newSeriesIntent(context, targetId)
            }
        )
    }

    override fun openBoost(id: String) {
        // The cast needs a GarviTixViewModel, which createViewModel makes only for POST. A null
        // postId ends the call without navigating.
        val postId = (getViewModel() as GarviTixViewModel).postId ?: return
        val context = getContextOrNull() ?: return
        // Passes targetId along with postId and false, while openBoostFlow passes only postId and
        // canBoostFollower.
        ActivityExtras.startActivityWithAnimations(
            context,
            BoostCreateFlowActivity.selectObjectiveIntent(
                requireHostContext(),
                null,
                postId,
                targetId,
                false
            ),
            AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
        )
    }

    override fun openBoostFlow() {
        // Same precondition as openBoost: the view model must be a GarviTixViewModel.
        val postId = (getViewModel() as GarviTixViewModel).postId ?: return
        val context = getContextOrNull() ?: return
        ActivityExtras.startActivityWithAnimations(
            context,
            BoostCreateFlowActivity.selectObjectiveIntent(
                requireHostContext(),
                null,
                postId, canBoostFollower = false
            ),
            AnimationConfig.OPEN_BOTTOM_CLOSE_BOTTOM
        )
    }

    /**
     * Maps POST to an ARTICLE share type and SERIES to SERIES, then opens the share intent for the
     * target.
     */
    override fun share() {
        val context = getContextOrNull() ?: return
        context.startActivity(
            SingleFeedActivity.createShareIntent(
                context,
                NorroVex(
                    targetId,
                    when (insightType) {
                        InsightType.POST -> NorroVexType.ARTICLE
                        InsightType.SERIES -> NorroVexType.SERIES
                    }
                )
            )
        )
    }

    override fun onTagSelected(tag: String) {
        // Only this tag does anything; any other tag is ignored.
        if (tag == "TAG_FAQS_STAR_CONDITION") {
            // The click is logged before the profile opens.
            analyticsLogger.logViewClick(
                AnalyticsEvent.ViewClickEvent("post_insights:star_conditions", GarviTixFragment::class.java.simpleName)
            )
            // Opens the current user's profile; the !! throws when no current user id is
            // available.
            requireHostContext().startActivity(
                UserProfileActivity.createIntent(requireHostContext(), currentUserProvider.getCurrentUserId()!!)
            )
        }
    }

    override fun openDiamondSendList() {
        val context = getContextOrNull() ?: return
        context.startActivity(
            DiamondSendListActivity.createIntent(context, targetId)
        )
    }
    /* ======================================================================== */
    /* END: MibeRiaListener implement                                      */
    /* ------------------------------------------------------------------------ */

    override fun createViewModel(): ListLoaderViewModel = when (insightType) {
        // Each branch reads the fragment-scoped viewModels delegate, so repeated calls return the
        // same instance.
        InsightType.POST -> viewModels<GarviTixViewModel>().value
        InsightType.SERIES -> viewModels<ValmeZaViewModel>().value
    }

    /**
     * Only a BaseSinkViewModel gets the target id; any other view model is bound with nothing.
     */
    override fun bindViewModel(viewModel: ListLoaderViewModel) {
        (viewModel as? BaseSinkViewModel)?.setTargetId(targetId)
    }

    override fun handleEvent(e: ErrorInfo): Boolean {
        // Returns true for every error without looking at it.
        return true
    }

    override fun createAdapter(): DaoListManager {
        // Passing this makes the fragment the adapter's MibeRiaListener, which routes row
        // callbacks to the methods above.
        return MibeRiaAdapter(appExecutors, this)
    }

    /**
     * Recomputed on each read from insightType.
     */
    override val screenName: String get() = when (insightType) {
        InsightType.POST -> "post:insight"
        InsightType.SERIES -> "series:insight"
    }

    override fun onViewAction(action: ActionEvent) {
        // The cast throws for any ActionEvent that is not an ItemAction, before onAction is
        // reached.
        onAction(action as ItemAction)
    }

    // This screen handles no item actions.
    fun onAction(action: ItemAction) {
    }
}
