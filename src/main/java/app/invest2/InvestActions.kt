/*
 * Carries out invest actions for a feed screen: favoriting and unfavoriting securities, opening
 * stock detail and security discussion screens, and launching the article composer with security
 * data. The activity, fragment, disposable container and follow-change handler come from lambdas
 * called on each use. Each action therefore works against whatever screen is current and quietly
 * does nothing when the activity or a FeedFragment is missing. A follow change passes through
 * runIfLoggedIn and then followOrUnfollow. A follow request reports success with a snackbar and
 * failure through the error dispatcher, while other actions go to FollowChangeHandler.
 */
package app.invest2

import app.auth.flow.ErrorDispatcher as ErrorDialog
import app.base2.BaseActivity
import app.config5.RemoteConfigRepository
import app.error.ErrorMapper
import app.feed6.FeedFragment
import app.repository.InvestSecurityBinding
import app.schema.FollowAction
import app.ui.alert.AlertFactory
import app.ui.alert.DialogDefaults
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import com.branotix.core.authentication.AuthRepository
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.composer.post.util.InvestData
import com.meltatra.longtunman.feature.composer.post.util.PreviousClosePrice
import com.meltatra.longtunman.feature.newComposer.article.activity.ComposerArticleActivity
import com.meltatra.longtunman.feature.zalveRen.base.activity.ZalveRenSecurityActivity
import com.meltatra.longtunman.feature.stockDetail.activity.StockDetailActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import java.util.Calendar

class InvestActions(
    private val currentUserProvider: AuthRepository,
    private val getActivity: () -> BaseActivity?,
    private val getFragment: () -> Any?,
    private val investSecurityManager: InvestSecurityBinding,
    private val appConfigProvider: RemoteConfigRepository,
    private val getDisposable: () -> CompositeDisposable,
    private val getBuilderOptions: () -> FollowChangeHandler?,
    private val alertDialog: AlertFactory,
    private val errorDialog: ErrorDialog
) : InvestSecurityInteractor {

    /**
     * Receives every follow action other than follow; followOrUnfollow passes the security id, the
     * following flag and the stat target, which lands in memberId.
     */
    interface FollowChangeHandler {
        fun handleFollowChange(id: String, isCheck: Boolean, memberId: String)
    }

    private fun getActivity(): BaseActivity? = getActivity.invoke()

    /**
     * A fragment that is not a FeedFragment counts as absent.
     */
    private fun getFragment(): FeedFragment? {
        return getFragment.invoke() as? FeedFragment
    }

    /**
     * Looked up on each call, so a follow subscription goes into the container that is current at
     * that moment.
     */
    private fun getDisposables(): CompositeDisposable = getDisposable.invoke()

    private fun getUnfollowHandler(): FollowChangeHandler? = getBuilderOptions.invoke()

    /**
     * Shows a snackbar over the activity's content root view; with no activity nothing is shown.
     */
    private fun showMessage (res: Int, action: AlertFactory.SnackBarAction?) {
        getActivity()?.let { activity ->
            alertDialog.snackBar(
                context = activity,
                parentView = activity.getContentRootView(),
                message = activity.getString(res),
                action = action
            )
        }
    }

    /**
     * With no activity neither branch runs, not even onNotLoggedIn. When the user is logged out,
     * the activity handles it first and onNotLoggedIn then receives true.
     */
    private fun runIfLoggedIn(
        action: () -> Unit,
        onNotLoggedIn: ((Boolean) -> Unit)? = null
    ) {
        getActivity()?.let {
            if (currentUserProvider.isLoggedIn()) {
                action.invoke()
            } else {
                it.handleUnauthenticated()
                onNotLoggedIn?.invoke(true)
            }
        }
    }

    /**
     * The result is never reported: success does nothing and errors go to ignoreError.
     */
    override fun unfavoriteSecurity(investFollowSecurityId: String) {
        investSecurityManager.unfollowSecurity(investFollowSecurityId)
            .subscribe({
                // success, do nothing
            }, ::ignoreError)
    }

    /**
     * Needs both a FeedFragment for the context and an activity with a composerLauncher, and opens
     * nothing if either is missing; requireContext throws IllegalStateException if the fragment is
     * detached.
     */
    override fun openZalveRenSecurity(accountId: String, authorType: AuthorType) {
        getFragment()?.let {
            val intent = ZalveRenSecurityActivity.createDiscussionIntent(it.requireContext(), accountId, authorType)
            getActivity()?.composerLauncher()?.launch(intent)
        }
    }

    /**
     * Started with startActivity rather than the composer launcher, so no result comes back.
     */
    override fun openStockDetail(investSecurityId: String) {
        getActivity()?.let { context ->
            context.startActivity(StockDetailActivity.newInstance(context, investSecurityId))
        }
    }

    /**
     * No onNotLoggedIn callback is supplied, so a logged-out user gets the activity's handling and
     * no follow change.
     */
    override fun updateFollowState(investSecurityId: String, followAction: FollowAction?, isFollowing: Boolean, statTarget: String) {
        runIfLoggedIn({
            followOrUnfollow(followAction, investSecurityId, isFollowing, statTarget)
        })
    }

    override fun openComposerWithSecurity(
        investSecurityId: String,
        investSecuritySymbol: String,
        securityName: String?,
        previousCloseDate: Calendar?,
        previousClosePrice: Double?
    ) {
        getFragment()?.unwrapContext()?.let {
            // Posts as the profile's preferred invest discussion page when one is set, otherwise
            // as the current user, and the !! throws NullPointerException if there is no current
            // user id then.
            val (authorId, type) = currentUserProvider.profile?.getInvestDiscussionPreferredPage()?.let { pageId ->
                Pair(pageId, AuthorType.PAGE)
            } ?: Pair(currentUserProvider.getCurrentUserId()!!, AuthorType.USER)
            // Previous close is attached only when both date and price
            // are non-null. The category is null when remote config has none.
            val intent = ComposerArticleActivity.createCreateIntent(
                context = it,
                accountId = authorId,
                accountType = type,
                answerId = null,
                anonymous = false,
                topics = null,
                category = appConfigProvider.getConfig().investCategory?.let { category ->
                    Category(category.id, category.name)
                },
                data = InvestData(
                    investSecurityId,
                    null,
                    investSecuritySymbol,
                    securityName,
                    previousCloseDate?.let { date ->
                        previousClosePrice?.let { price ->
                            PreviousClosePrice(
                                financialsUpdatedTime = date,
                                previousClose = price
                            )
                        }
                    }
                )
            )
            getActivity()?.composerLauncher()?.launch(intent)
        }
    }

    /**
     * The account and invest data are used as given.
     */
    override fun openComposerWithInvestData(accountId: String, authorType: AuthorType, investData: InvestData) {
        // requireContext throws IllegalStateException if the fragment is not attached.
        getFragment()?.let {
            val intent = ComposerArticleActivity.createCreateIntent(
                context = it.requireContext(),
                accountId = accountId,
                accountType = authorType,
                answerId = null,
                anonymous = false,
                topics = null,
                category = appConfigProvider.getConfig().investCategory?.let { category ->
                    Category(category.id, category.name)
                },
                data = investData
            )
            getActivity()?.composerLauncher()?.launch(intent)
        }
    }

    /**
     * Three outcomes: follow subscribes on io and delivers on the main thread, null does nothing,
     * and any other action goes to the follow-change handler if one is present without touching
     * the repository here.
     */
    private fun followOrUnfollow(
        followAction: FollowAction?,
        investSecurityId: String,
        isFollowing: Boolean,
        statTarget: String
    ) {
        when (followAction) {
            FollowAction.follow -> {
                // Adding to the shared container means disposing it cancels a follow request still
                // in flight.
                getDisposables().add(investSecurityManager.followSecurity(investSecurityId, followAction, null)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(::showFavoritedBanner) { error ->
                        showError(error)
                    })
            }

            // A missing action is ignored even after the login check has passed.
            null -> {}

            else -> {
                getUnfollowHandler()?.handleFollowChange(investSecurityId, isFollowing, statTarget)
            }
        }
    }

    /**
     * The emitted id is unused, and every success shows the same banner.
     */
    private fun showFavoritedBanner(id: String?) {
        showMessage(R.string.banner__invest_favorited, null)
    }

    /**
     * ErrorMapper converts the throwable before it goes to the dispatcher; with no activity the
     * error is dropped.
     */
    private fun showError(error: Throwable) {
        getActivity()?.let {
            errorDialog.handleError(it, ErrorMapper.toErrorInfo(error))
        }
    }

    /**
     * Used only by unfavoriteSecurity.
     */
    private fun ignoreError(error: Throwable) {
        // ignore error
    }
}
