/*
 * Links each feed action to what the feed shows for it and to what happens when it is tapped.
 * getActionData picks the icon, optional button label and style for an action. performAction
 * carries the action out from a FeedFragment, mostly by building an intent and launching it
 * through the injected LoginRedirect's startWithLoginCheck. Both methods switch over the same
 * FeedAction values, so a new enum value must be handled in each. A null action or UNKNOWN__
 * yields no data and no effect.
 */
package app.feed.util

import android.net.Uri
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.deeplink.DeepLinkRouter
import app.feed6.FeedFragment
import app.schema.FeedAction
import appstore.AppStoreInteractor
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.util.webview.AppUrlBuilder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.accountSettings.activity.AccountSettingsActivity
import com.meltatra.longtunman.feature.feed.feedFragment.activity.SingleFeedActivity
import context.ContextProvider

class FeedActionHandler(
    private val currentUserProvider: CurrentUserProvider,
    private val contextProvider: ContextProvider,
    private val modalDisplayUtil: LoginRedirect,
    private val urlPaths: AppUrlBuilder,
    private val inAppLink: DeepLinkRouter,
    private val appStoreInteractor: AppStoreInteractor,
) {

    /**
     * Display data for one action: a drawable for the title icon, an optional string resource for
     * the button (null for view_popular) and a style.
     */
    data class ItemActionData(
        @DrawableRes val titleIcon: Int,
        @StringRes val buttonText: Int?,
        val type: ActionStyle,
    ) {

        // actionStyle; 0.INFORMATION1, 1.INFORMATION, 2.WARNING
        enum class ActionStyle {
            INFORMATION1,
            INFORMATION,
            WARNING,
        }
    }

    /**
     * Returns null for a null action and for UNKNOWN__, so callers must handle a missing result.
     * open_faqs_policy_branotix and open_terms_engagement share the question icon, learn-more
     * label and WARNING style; only performAction tells them apart.
     */
    fun getActionData(action: FeedAction?): ItemActionData? {
        return when (action) {
            null -> {
                null
            }
            FeedAction.goto_userinfo ->
                ItemActionData(
                    R.drawable.ic_add,
                    R.string.feed__action_button_add_recovery,
                    ItemActionData.ActionStyle.INFORMATION,
                )

            FeedAction.goto_userinfo_tel ->
                ItemActionData(
                    R.drawable.ic_add,
                    R.string.feed__action_button_add_tel,
                    ItemActionData.ActionStyle.INFORMATION,
                )

            FeedAction.goto_appstore -> {
                ItemActionData(
                    R.drawable.ic_add,
                    R.string.feed__action_button_update,
                    ItemActionData.ActionStyle.INFORMATION,
                )
            }

            FeedAction.open_faqs_policy_branotix,
            FeedAction.open_terms_engagement,
            -> ItemActionData(
                R.drawable.ic_question,
                R.string.feed__action_button_learn_more,
                ItemActionData.ActionStyle.WARNING,
            )

            FeedAction.view_older_posts ->
                ItemActionData(
                    R.drawable.ic_link_circle,
                    R.string.feed__action_button_view_older_post,
                    ItemActionData.ActionStyle.INFORMATION1,
                )

            FeedAction.view_popular ->
                ItemActionData(
                    R.drawable.ic_link_circle,
                    null,
                    ItemActionData.ActionStyle.INFORMATION1,
                )

            FeedAction.request_location -> {
                ItemActionData(
                    R.drawable.ic_add,
                    R.string.feed__action_button_allow_location,
                    ItemActionData.ActionStyle.INFORMATION,
                )
            }

            FeedAction.UNKNOWN__ -> null
        }
    }

    fun performAction(feedFragment: FeedFragment, action: FeedAction?) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity, so this method must only run while it is attached.
        val context = feedFragment.requireActivity()
        when (action) {
            null -> return

            FeedAction.goto_userinfo -> {
                val intent = AccountSettingsActivity.createIntent(context)
                modalDisplayUtil.startWithLoginCheck(context, intent)
            }

            FeedAction.goto_userinfo_tel -> {
                val intent = AccountSettingsActivity.createIntent(context)
                // Both extras point the account settings screen at the /tel path: the destination
                // goes as a one-element array and the original URI as a parsed Uri.
                intent.putExtra("ACTIVITY_DESTINATION", arrayOf("/tel"))
                intent.putExtra("ACTIVITY_ORIGINAL_URI", Uri.parse("/tel"))
                modalDisplayUtil.startWithLoginCheck(context, intent)
            }

            FeedAction.goto_appstore -> {
                // Opens the app store directly, without the login check that the other navigations
                // go through.
                appStoreInteractor.openAppStore(context)
                return
            }

            FeedAction.open_terms_engagement -> {
                // Both web-page actions get their URL from AppUrlBuilder and turn it into an
                // intent with DeepLinkRouter.resolveIntent before the login-checked launch.
                val url = urlPaths.termsEngagementUrl()
                val intent = inAppLink.resolveIntent(
                    context,
                    url,
                )
                modalDisplayUtil.startWithLoginCheck(context, intent)
            }

            FeedAction.open_faqs_policy_branotix -> {
                val url = urlPaths.faqsPolicyUrl()
                val intent = inAppLink.resolveIntent(
                    context,
                    url,
                )
                modalDisplayUtil.startWithLoginCheck(context, intent)
            }

            FeedAction.view_older_posts -> {
                val intent = SingleFeedActivity.createOlderPostIntent(context)
                modalDisplayUtil.startWithLoginCheck(context, intent)
            }

            // Has no effect here, although getActionData still returns display data for this
            // action.
            FeedAction.view_popular -> {
            }
            // Hands the location request to the fragment's notifyActivityRefresh, with no intent
            // and no login check.
            FeedAction.request_location -> feedFragment.notifyActivityRefresh()

            FeedAction.UNKNOWN__ -> {
            }
        }
    }
}
