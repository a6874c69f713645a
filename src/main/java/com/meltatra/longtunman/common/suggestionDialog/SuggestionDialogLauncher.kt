/*
 * Shows a follow suggestion dialog for one account and turns the button the user picks back into
 * an action. showFollowSuggestionDialog maps an AccountSummary into the nested Data that
 * SuggestionDialogAccountView renders, and tags each of its two buttons with a SuggestionAction
 * ordinal. runAction later receives that ordinal as its code and calls the interactor's follow
 * toggle only for FOLLOW. Activity and fragment are fetched through lambdas on each call rather
 * than stored.
 */
package com.meltatra.longtunman.common.suggestionDialog

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.branotix.core.model.AuthorType
import com.branotix.core.share.NorroVex
import com.branotix.util.photo.PhotoInfo
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.article.view.cache.NormeBexAccountView
import com.meltatra.longtunman.common.article.view.cache.share.NormeBexShareAccountView
import com.meltatra.longtunman.feature.bditDialog.model.DialogMenuItem
import app.base2.BaseActivity
import app.hilt.activity.BditDialogFragment
import app.prompt.PromptGate
import app.schema.FollowAction
import app.schema.PageOfficialAccountTypeEnum
import accountactions.AccountInteractor
import java.util.Calendar

class SuggestionDialogLauncher(
    private val getActivity: () -> BaseActivity?,
    private val getFragment: () -> Fragment?,
    private val currentUserConfigProvider: PromptGate
) {

    /**
     * Ordinals are the button codes given to the dialog and read back by runAction, so reordering
     * these entries changes what a code means.
     */
    enum class SuggestionAction {
        LATER,
        FOLLOW
    }

    /**
     * code must be a valid ordinal, since entries[code] throws IndexOutOfBoundsException outside
     * 0..1; code 1 maps to FOLLOW and follows the account, and code 0 (LATER) does nothing.
     */
    fun runAction(code: Int, data: AccountSummary, interactor: AccountInteractor) {
        when (SuggestionAction.entries[code]) {
            SuggestionAction.FOLLOW -> {
                // Uses the summary's own statTarget, unlike the dialog data below, which carries a
                // fixed string.
                interactor.toggleFollow(
                    data.accountId,
                    data.accountType,
                    data.accountName,
                    FollowAction.follow,
                    data.statTarget,
                    null
                )
            }
            else -> {}
        }
    }

    fun showFollowSuggestionDialog(requestCode: Int, dataIntent: Bundle, data: AccountSummary) {
        // With no activity the method returns before deferFirstPrompt, so a skipped dialog leaves
        // the prompt gate untouched.
        val activity = resolveActivity() ?: return
        currentUserConfigProvider.deferFirstPrompt()
        // Secondary button carrying ordinal 0, with fixed analytics name and click tag strings.
        val menuLater = DialogMenuItem(
            btnText = activity.getString(R.string.all__later),
            btnOrdinal = SuggestionDialogLauncher.SuggestionAction.LATER.ordinal,
            btnType = DialogMenuItem.ButtonType.SECONDARY,
            analyticsName = "later",
            viewClickTag = "account:follow_suggest:later",
        )
        // Primary button carrying ordinal 1, which runAction maps to a follow.
        val menuFollow = DialogMenuItem(
            btnText = activity.getString(R.string.suggestion__follow_button_follow),
            btnOrdinal = SuggestionDialogLauncher.SuggestionAction.FOLLOW.ordinal,
            btnType = DialogMenuItem.ButtonType.PRIMARY,
            analyticsName = "follow",
            viewClickTag = "account:follow_suggest:follow",
        )

        // Each item carries its own ordinal, so list position and action code are set
        // independently.
        val menuItems = arrayListOf(menuLater, menuFollow)
        // AuthorType.PAGE selects the PAGE NorroVex type and any other type selects USER. The same
        // fixed string is used as stat target at all three levels. The description formats
        // accountName into its string resource.
        BditDialogFragment.newInstance(
            dataIntent,
            SuggestionDialogAccountView::class.java,
            SuggestionDialogAccountView.Data(
                accountViewData = NormeBexShareAccountView.Data(
                    NormeBexAccountView.Data(
                        null,
                        NorroVex.CREATOR.create(
                            originId = data.accountId,
                            type = if (data.accountType == AuthorType.PAGE) NorroVex.NorroVexType.PAGE else NorroVex.NorroVexType.USER
                        ),
                        null,
                        false,
                        NormeBexAccountView.Account(
                            data.accountId,
                            data.accountType,
                            data.pageOfficialAccount,
                            data.accountVerifiedTime,
                            data.accountName,
                            null,
                            null,
                            null,
                            data.accountPhoto
                        ),
                        null,
                        "::NoStatTarget::"
                    ),
                    "::NoStatTarget::"
                ),
                statTarget = "::NoStatTarget::"
            ),
            title = activity.getString(R.string.suggestion__follow_title),
            description = activity.getString(
                R.string.suggestion__follow_description_interest,
                data.accountName
            ),
            notice = activity.getString(R.string.suggestion__follow_description_suggest),
            dialogType = "suggest_follow",
            menuItems = menuItems,
            requestCode = requestCode,
        ).apply {
            // resolveFragment is read twice; if it yields null, null becomes the target and the
            // activity's supportFragmentManager shows the dialog instead of the fragment's
            // parentFragmentManager.
            setTargetFragment(resolveFragment(), requestCode)
            show(
                resolveFragment()?.parentFragmentManager ?: activity.supportFragmentManager,
                BditDialogFragment::class.java.simpleName
            )
        }
    }

    /**
     * Display fields feed the dialog's account view; id, type, name and statTarget feed the follow
     * call in runAction.
     */
    data class AccountSummary(
        val accountId: String,
        val accountType: AuthorType,
        val pageOfficialAccount: PageOfficialAccountTypeEnum?,
        val accountVerifiedTime: Calendar?,
        val accountName: String,
        val accountPhoto: PhotoInfo?,
        val statTarget: String
    )

    /**
     * Invokes the lambda on each call, so the launcher holds no direct activity or fragment
     * reference.
     */
    private fun resolveActivity(): BaseActivity? = getActivity()

    private fun resolveFragment(): Fragment? = getFragment()
}
