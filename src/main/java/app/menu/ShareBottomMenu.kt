/*
 * Builds a share bottom menu from a ShareData and runs the chosen action, logging a click event
 * before handing the work to a ShareOptionsDialog. createItems and createTitle cast the launcher's
 * untyped data to ShareData and delegate to buildShareMenu and getSubtitleFor. performAction maps
 * an index back through the ShareAction ordinals and picks an analytics target from the billboard
 * flag or the origin's type. It then calls shareContent, shareLink or dismiss on the interactor.
 * Share-with-comment runs only inside the activity's checkAuthenWithDefaults callback.
 */
package app.menu

import android.content.Context
import app.analytics.AnalyticsLogger
import app.analytics.EventTracker
import app.base2.BaseActivity
import app.share.options.ShareOptionsDialog
import bottommenu.BottomMenuLauncher
import com.branotix.core.share.NorroVex
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.bottomMenuSheet.common.model.MenuBottomItem

class ShareBottomMenu(private val externalAnalyticsUtil: AnalyticsLogger) : BottomMenuLauncher() {

    /**
     * statTarget is passed unchanged to the interactor; share holds the origin object and the url,
     * and option decides whether the comment item is shown.
     */
    data class ShareData(val statTarget: String, val share: ShareContent, val option: ShareOption) {
        data class ShareOption(val canShareWithComment: Boolean)
        data class ShareContent(val origin: NorroVex?, val url: String?)
    }

    /**
     * Entry order sets the ordinals stored in the menu items and read back in performAction.
     */
    enum class ShareAction {
        SHARE_WITH_COMMENT,
        COPY_LINK,
        SHARE_TO_OTHER_APPS,
    }

    override fun isCancelable(): Boolean = true

    override fun createItems(context: Context, data: Any?): List<MenuBottomItem> {
        // The nullable cast accepts null but throws ClassCastException if data is any other type.
        return buildShareMenu(context, data as ShareData?)
    }

    override fun createTitle(context: Context, data: Any?): String? {
        return getSubtitleFor(context, data as ShareData?)
    }

    /**
     * A null data yields an empty list; otherwise the list holds two or three items, depending on
     * canShareWithComment. Items carry ordinals, not positions. With canShareWithComment false,
     * the copy item comes first in the list but still carries 1.
     */
    fun buildShareMenu(context: Context, data: ShareData?): List<MenuBottomItem> {
        val items = mutableListOf<MenuBottomItem>()
        if (data != null) {
            if (data.option.canShareWithComment) {
                items.add(
                    MenuBottomItem(
                        context.getString(R.string.share__option_write_title),
                        null,
                        R.drawable.ic_comment_dark2,
                        ShareAction.SHARE_WITH_COMMENT.ordinal,
                        false
                    )
                )
            }
            items.add(
                MenuBottomItem(
                    context.getString(R.string.share__option_copy_title),
                    null,
                    R.drawable.ic_link_dark2,
                    ShareAction.COPY_LINK.ordinal,
                    false
                )
            )
            items.add(
                MenuBottomItem(
                    context.getString(R.string.share__option_more_title),
                    null,
                    R.drawable.ic_menu_graw_white2,
                    ShareAction.SHARE_TO_OTHER_APPS.ordinal,
                    false
                )
            )
        }
        return items
    }

    /**
     * Ignores its arguments and returns null for every input, so the menu shows no title.
     */
    fun getSubtitleFor(context: Context, data: ShareData?): String? {
        return null
    }

    // isBillboard selects the billboard analytics targets instead of the origin-based ones
    fun performAction(
        activity: BaseActivity?,
        index: Int,
        shareData: ShareData,
        interactor: ShareOptionsDialog,
        isBillboard: Boolean = false
    ) {
        // index must be an ordinal from 0 to 2. For example, 1 selects COPY_LINK whatever list
        // position that item had.
        val value = ShareAction.entries[index]
        when (value) {
            ShareAction.SHARE_WITH_COMMENT -> {
                // With a null activity this action does nothing: no check, no event and no share.
                if (activity != null) {
                    // Logging and sharing both happen only inside this callback, so they depend on
                    // checkAuthenWithDefaults invoking it.
                    activity.checkAuthenWithDefaults({
                        if (isBillboard) {
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("article:billboard:share_option:share", "SHARE_WITH_COMMENT"))
                        } else {
                            // A null origin or a TOPIC origin logs nothing here.
                            when (shareData.share.origin?.type) {
                                NorroVex.NorroVexType.ARTICLE ->
                                    externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("article:feed:share_option:share", "SHARE_WITH_COMMENT"))

                                NorroVex.NorroVexType.PAGE ->
                                    externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("account:header:share_option:share", "SHARE_WITH_COMMENT"))

                                NorroVex.NorroVexType.QUESTION ->
                                    externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("question:detail:share_option:share", "SHARE_WITH_COMMENT"))
                                else -> Unit
                            }
                        }

                        // This step requires a non-null origin; the !! throws when origin is null.
                        interactor.shareContent(shareData.statTarget, shareData.share.origin!!)
                    })
                }
            }
            ShareAction.COPY_LINK -> {
                if (isBillboard) {
                    externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("article:billboard:share_option:copy", "COPY_LINK"))
                } else {
                    // Unlike the comment path, a TOPIC origin logs a copy event here; a null
                    // origin or any type not listed logs nothing.
                    when (shareData.share.origin?.type) {
                        NorroVex.NorroVexType.ARTICLE ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("article:feed:share_option:copy", "COPY_LINK"))

                        NorroVex.NorroVexType.TOPIC ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("topic:detail:share_option:copy", "COPY_LINK"))

                        NorroVex.NorroVexType.PAGE ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("account:header:share_option:copy", "COPY_LINK"))

                        NorroVex.NorroVexType.QUESTION ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("question:detail:share_option:copy", "COPY_LINK"))
                        else -> Unit
                    }
                }

                // shareLink runs whether or not an event was logged, and it receives the url even
                // when the url is null.
                interactor.shareLink(shareData.statTarget, shareData.share.url)
            }
            ShareAction.SHARE_TO_OTHER_APPS -> {
                if (isBillboard) {
                    externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("article:billboard:share_option:other", "SHARE_TO_OTHER_APPS"))
                } else {
                    when (shareData.share.origin?.type) {
                        NorroVex.NorroVexType.ARTICLE ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("article:feed:share_option:other", "SHARE_TO_OTHER_APPS"))

                        NorroVex.NorroVexType.PAGE ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("account:header:share_option:other", "SHARE_TO_OTHER_APPS"))

                        NorroVex.NorroVexType.QUESTION ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("question:detail:share_option:other", "SHARE_TO_OTHER_APPS"))

                        NorroVex.NorroVexType.TOPIC ->
                            externalAnalyticsUtil.logViewClick(EventTracker.ViewClickEvent("topic:detail:share_option:other", "SHARE_TO_OTHER_APPS"))
                        else -> Unit
                    }
                }

                // The other-apps choice ends by calling dismiss with the url, after any event for
                // the origin type, TOPIC included, has been logged.
                interactor.dismiss(shareData.share.url)
            }
        }
    }
}
