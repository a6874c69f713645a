/*
 * A Hilt-injected list fragment shows questions through a paging view model, a
 * QuestionDetailPresenter that it also observes for events. A question-detail event records a view
 * and opens the question's detail screen, and a subscribe event changes the subscription; both go
 * through a lazily built QuestionPresenter. That presenter and its helpers get the activity, the
 * fragment and the disposables through lambdas. Those lambdas return null once the host is
 * destroyed or the fragment detached. The options menu opens with REQUEST_ALERT_OPTIONS, and its
 * choice comes back through onDialogResult.
 */
package app.activity.hilt

import accountactions.AccountActionsPresenter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.article.menu.ActionsViewModel
import app.lifecycle.LifecycleChecks
import app.menu.MarkAllReadMenuProvider
import app.question.QuestionRepository
import app.question.presenter.QuestionPresenter
import app.screen.ActivityExtras.startActivityWithAnimations
import app.share.options.ShareOptions
import app.share.options.ShareOptionsDialog
import app.ui.sheet.DialogListener
import app.binding.FragmentBaseListPrimaryBinding
import app.base2.BaseActivity as BditActivityBase
import com.meltatra.longtunman.feature.question.questionDetail.activity.QuestionDetailActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.base.PagingViewModel as ListViewModel
import question.contract.QuestionDetailContract as QuestionAlertPresenter
import question.list.QuestionListAdapter as QuestionAlertAdapter
import question.list.QuestionListAdapter.ViewType as QuestionViewType
import question.view.QuestionDetailPresenter
import question.view.QuestionDetailViewState
import question.view.SubscribeViewState

@AndroidEntryPoint
class QuestionAlertFragment : HiltFragmentBase<QuestionViewType, QuestionAlertPresenter>(),
    ActivityCallback, DialogListener {

    /**
     * Set in inflateView and cleared in onDestroyView, so it is non-null only while the fragment's
     * view exists.
     */
    private var binding: FragmentBaseListPrimaryBinding? = null

    /**
     * Throws if read outside that window; it is read only right after inflation.
     */
    private val nonNullBinding get() = binding!!

    override val screenName = "question_alert"

    /**
     * Backs shouldRefreshOnResume, which therefore always answers true.
     */
    private val retainOnBack = true

    private val enableLoadMore = true

    @Inject
    lateinit var questionManager: QuestionRepository

    @Inject
    lateinit var alertOptionsDialog: MarkAllReadMenuProvider

    /**
     * Built on first use, after injection has filled the fields it reads. The context lambdas are
     * evaluated per call, so each call sees the current activity and attachment state instead of
     * values captured at creation.
     */
    private val questionPresenter: QuestionPresenter by lazy {
        QuestionPresenter(
            apolloClient,
            errorDialog,
            alertDialog,
            photoSizeUtil,
            currentUserProvider,
            questionManager,
            sinkManager,
            // Hosting activity, or null once it can no longer be used
            { hostActivity() },
            { if (!LifecycleChecks.isFragmentDetached(this)) this else null },
            { getDisposables() },
            null,
            articleNavigator,
            shareOptions,
            null,
            { null }
        )
    }

    /**
     * Both lambdas defer the activity lookup until the share dialog actually needs it.
     */
    private val shareOptions: ShareOptionsDialog by lazy { ShareOptions({ hostActivity() }, { null }) }

    /**
     * The article actions the question presenter hands on to, built from this list's injected
     * fields as the list screens build theirs.
     */
    private val articleNavigator: ActionsViewModel by lazy {
        ActionsViewModel(
            currentUserProvider, alertDialog, errorDialog, apolloClient, modalDisplayUtil, articleManager, userManager,
            appStoreInteractor, photoSizeUtil, sinkManager, { hostActivity() }, { this }, { getDisposables() }, { null },
            appRatingManager, externalAnalyticsUtil2, shareOptions, textToSpeechUtil,
            AccountActionsPresenter(
                userManager, alertDialog, errorDialog, sinkManager, hiddenUserManager,
                { hostActivity() }, { null }, { null }, { getDisposables() }
            ),
            null, null, null
        )
    }

    /**
     * Returns null when the fragment has no activity or the activity is destroyed. The cast throws
     * ClassCastException if the host is not a BditActivityBase.
     */
    private fun hostActivity(): BditActivityBase? {
        val currentActivity = activity
        return if (currentActivity != null && !LifecycleChecks.isActivityDestroyed(currentActivity)) {
            currentActivity as BditActivityBase
        } else {
            null
        }
    }

    /**
     * Nullable because the binding is null before inflation and after onDestroyView.
     */
    override fun getSwipeRefreshLayout(): SwipeRefreshLayout? = binding?.swipeRefreshLayout

    override fun getRecyclerView(): RecyclerView? = binding?.recyclerView

    /**
     * The chosen action is not returned here; it arrives later in onDialogResult with this request
     * code.
     */
    fun showAlertOptions() {
        alertOptionsDialog.showMenuFromFragment(this, REQUEST_ALERT_OPTIONS, Bundle(), null)
    }

    override fun onDialogResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Must match the code passed in showAlertOptions; the menu sends no other code here.
        if (requestCode == REQUEST_ALERT_OPTIONS) {
            // The result code selects the menu action, which is applied through questionPresenter.
            alertOptionsDialog.handleAction(resultCode, questionPresenter)
        }
    }

    companion object {
        const val REQUEST_ALERT_OPTIONS = 111

        fun newInstance(): QuestionAlertFragment = QuestionAlertFragment()
    }

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBaseListPrimaryBinding.inflate(inflater, container, false)
        return nonNullBinding.root
    }

    override fun onBackPressedRefresh() {
        // Skipped silently when no presenter has been created.
        presenter?.refresh()
    }

    override fun shouldRefreshOnResume(): Boolean = retainOnBack

    /**
     * Assumes the object from createPresenter implements QuestionAlertPresenter; otherwise the
     * cast throws.
     */
    override fun createListAdapter() = QuestionAlertAdapter(appExecutors, presenter as QuestionAlertPresenter)

    override fun createPresenter(): ListViewModel {
        // The view model is fragment-scoped, so it outlives the view. The observers use
        // viewLifecycleOwner, so they stop with the view and are not duplicated when it is
        // recreated. This requires the view to exist when createPresenter runs.
        val detailVm = viewModels<QuestionDetailPresenter>().value
        detailVm.getDetailState().observe(viewLifecycleOwner) { handleQuestionClick(it) }
        detailVm.getSubscribeState().observe(viewLifecycleOwner) { handleReplyEvent(it) }
        return detailVm
    }

    private fun handleQuestionClick(state: QuestionDetailViewState?) {
        // isHandle marks the event consumed, so the same state redelivered to a new observer does
        // not open the detail screen a second time.
        if (state == null || state.isHandle) return
        state.isHandle = true
        // With no context the state is still marked handled, so that click is dropped rather than
        // retried.
        getContext()?.let { ctx ->
            questionPresenter.recordQuestionView(state.questionId)
            startActivityWithAnimations(
                ctx,
                QuestionDetailActivity.createIntent(ctx, state.questionId)
            )
        }
    }

    private fun handleReplyEvent(state: SubscribeViewState?) {
        // Same consume-once guard as handleQuestionClick, so a redelivered state does not repeat
        // the subscription change.
        if (state == null || state.isHandle) return
        state.isHandle = true
        questionPresenter.updateSubscription(state.questionId, state.action, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is released here to stop it holding
        // destroyed views.
        binding = null
    }
}
