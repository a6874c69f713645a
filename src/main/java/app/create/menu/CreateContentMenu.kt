/*
 * Builds a floating menu of the content types an account may create, shows it as a dialog
 * fragment, and later turns that dialog's result bundle into the matching creation flow.
 * showCreateContentMenu picks menu items from ContentMenuData flags. It stores account id,
 * account-type ordinal, default topics and category in the fragment's arguments.
 * openCreateContentFromBundle reads those same keys plus "BUNDLE_SELECTED_MENU" and dispatches on
 * the chosen item's tag. So the bundle keys and the tag strings must stay identical in both
 * methods.
 */
package app.create.menu

import analytics.AnalyticsEvent
import analytics.trackViewClick
import app.analytics.ExternalAnalyticsUtil
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.article.menu.ArticleNavigator
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.dialog.menuFloating.fragment.MenuFloatingActionDialogFragment
import com.meltatra.longtunman.common.base.dialog.menuFloating.view.FloatingActionMenuView
import com.meltatra.longtunman.feature.composer.post.util.Category
import com.meltatra.longtunman.feature.topic.data.TopicData
import app.screen.BaseActivity as AppActivity
import app.invest2.InvestSecurityInteractor
import app.question.presenter.QuestionActions
import app.schema.ArticleType
import app.series2.SeriesView2
import util.getParcelableCompat

class CreateContentMenu(
    private val externalAnalyticsUtil: ExternalAnalyticsUtil
) {
    /**
     * Empty; holds no constants.
     */
    companion object {
    }

    /**
     * Inputs for one menu. The flags decide which items appear, and defaultTopic and category are
     * carried through the dialog arguments to the creators.
     */
    data class ContentMenuData(
        val accountId: String,
        val accountType: AuthorType,
        val canEdit: Boolean,
        val canAudio: Boolean,
        val canVideo: Boolean,
        val defaultTopic: Array<TopicData>? = null,
        val category: Category?
    )

    fun showCreateContentMenu(
        requestCode: Int,
        activity: AppActivity,
        fragment: Fragment?,
        data: ContentMenuData,
        popupWidth: Int,
        popupHeight: Int
    ) {
        /**
         * Items are added in a fixed order: discussion, question, series, podcast, video, article.
         */
        val menuItems = arrayListOf<FloatingActionMenuView.Data>()

        /**
         * Discussion needs edit rights, no category and no default topic (null or empty). For
         * example, an empty array still shows it, but one topic hides it.
         */
        if (data.canEdit && data.category == null) {
            if (data.defaultTopic.isNullOrEmpty()) {
                menuItems.add(
                    FloatingActionMenuView.Data(
                        "discussion",
                        R.drawable.ic_action_content_discussion,
                        activity.getString(R.string.page_profile__discussion),
                        null,
                        true
                    )
                )
            }
        }

        /**
         * Question is offered only to USER accounts.
         */
        if (data.canEdit && data.accountType == AuthorType.USER) {
            menuItems.add(
                FloatingActionMenuView.Data(
                    "question",
                    R.drawable.ic_action_content_question,
                    activity.getString(R.string.user_profile__question),
                    null,
                    true
                )
            )
        }

        /**
         * Series, podcast and video are offered only to PAGE accounts.
         */
        if (data.canEdit && data.accountType == AuthorType.PAGE) {
            menuItems.add(
                FloatingActionMenuView.Data(
                    "series",
                    R.drawable.ic_action_content_series,
                    activity.getString(R.string.page_profile__series),
                    null,
                    true
                )
            )
        }

        if (data.canAudio && data.accountType == AuthorType.PAGE) {
            menuItems.add(
                FloatingActionMenuView.Data(
                    "podcast",
                    R.drawable.ic_action_content_podcast,
                    activity.getString(R.string.page_profile__podcast),
                    null,
                    true
                )
            )
        }

        /**
         * Video is always listed for a PAGE. When canVideo is false it gets the locked icon, a
         * locked subtitle and a false final flag. For example, a PAGE with canEdit true, canAudio
         * false and canVideo false shows series, a locked video item and article.
         */
        if (data.accountType == AuthorType.PAGE) {
            menuItems.add(
                FloatingActionMenuView.Data(
                    "video",
                    if (data.canVideo) R.drawable.ic_action_content_video else R.drawable.ic_action_content_video_locked,
                    activity.getString(R.string.page_profile__video),
                    if (data.canVideo) null else activity.getString(R.string.page_profile__video_locked),
                    data.canVideo
                )
            )
        }

        /**
         * Article needs only canEdit, whatever the account type.
         */
        if (data.canEdit) {
            menuItems.add(
                FloatingActionMenuView.Data(
                    "article",
                    R.drawable.ic_action_content_article,
                    activity.getString(R.string.page_profile__article),
                    null,
                    true
                )
            )
        }

        val fragmentData = MenuFloatingActionDialogFragment.Data(
            menuItems, popupWidth, popupHeight, "::NoStatTarget::"
        )
        /**
         * The safe calls skip these puts if newInstance left arguments null. The account type is
         * stored as its ordinal, so the enum's order must match the lookup in
         * openCreateContentFromBundle.
         */
        val menuFragment =
            MenuFloatingActionDialogFragment.newInstance("create_content", fragmentData).apply {
                arguments?.putString("BUNDLE_ACCOUNT_ID", data.accountId)
                arguments?.putInt("BUNDLE_ACCOUNT_TYPE", data.accountType.ordinal)
                arguments?.putParcelableArray("BUNDLE_DEFAULT_TOPIC", data.defaultTopic)
                arguments?.putParcelable("BUNDLE_DEFAULT_CATEGORY", data.category)
            }

        /**
         * Links the dialog to the calling fragment and request code; fragment may be null when
         * called from an activity.
         */
        menuFragment.setTargetFragment(fragment, requestCode)

        /**
         * Shows the dialog in the fragment's parent manager when a fragment is given, otherwise in
         * the activity's manager.
         */
        menuFragment.show(
            fragment?.parentFragmentManager ?: activity.supportFragmentManager,
            MenuFloatingActionDialogFragment::class.java.simpleName
        )
    }

    /**
     * Does nothing unless both the selected item and the account id are in the bundle; a tag with
     * no branch is ignored. Every branch logs a ViewClick event first, then opens its creator.
     */
    fun openCreateContentFromBundle(
        bundle: Bundle,
        articleInteractor: ArticleNavigator,
        seriesView: SeriesView2?,
        questionActions: QuestionActions?,
        investSecurityInteractor: InvestSecurityInteractor?
    ) {
        val selectedMenu =
            bundle.getParcelableCompat(
                "BUNDLE_SELECTED_MENU",
                FloatingActionMenuView.Data::class.java
            )
        val accountId = bundle.getString("BUNDLE_ACCOUNT_ID")
        // Maps the stored ordinal back by position. Bundle.getInt returns 0 for a missing key,
        // which selects the first entry.
        val accountType =
            AuthorType.entries[
                bundle.getInt(
                    "BUNDLE_ACCOUNT_TYPE"
                )
            ]
        // API 33+ uses the typed getParcelableArray overload. Older versions read the untyped
        // array and keep only TopicData elements. A missing array stays null in both paths.
        val defaultTopics =
            if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelableArray(
                    "BUNDLE_DEFAULT_TOPIC",
                    TopicData::class.java
                )
            } else {
                bundle.getParcelableArray(
                    "BUNDLE_DEFAULT_TOPIC"
                )?.mapNotNull { it as? TopicData }?.toTypedArray()
            }
        val defaultCategory =
            bundle.getParcelableCompat("BUNDLE_DEFAULT_CATEGORY", Category::class.java)
        if (selectedMenu != null && accountId != null) {
            when (selectedMenu.tag) {
                "article" -> {
                    externalAnalyticsUtil.trackViewClick(
                        AnalyticsEvent.ViewClick("create_article", "article", true)
                    )
                    // Only article creation receives the default category; video and podcast pass
                    // null.
                    articleInteractor.startCreateArticle(
                        ArticleType.read,
                        accountId,
                        accountType,
                        null,
                        defaultTopics,
                        defaultCategory
                    )
                }

                "discussion" -> {
                    externalAnalyticsUtil.trackViewClick(
                        AnalyticsEvent.ViewClick("create_discussion", "discussion", true)
                    )
                    // The seriesView, questionActions and investSecurityInteractor dependencies
                    // are nullable. When one is null, its branch only logs the analytics event.
                    investSecurityInteractor?.openZalveRenSecurity(accountId, accountType)
                }

                "video" -> {
                    externalAnalyticsUtil.trackViewClick(
                        AnalyticsEvent.ViewClick("create_video", "video", true)
                    )
                    articleInteractor.startCreateArticle(
                        ArticleType.video,
                        accountId,
                        accountType,
                        null,
                        defaultTopics,
                        null
                    )
                }

                "podcast" -> {
                    externalAnalyticsUtil.trackViewClick(
                        AnalyticsEvent.ViewClick("create_podcast", "podcast", true)
                    )
                    articleInteractor.startCreateArticle(
                        ArticleType.audio,
                        accountId,
                        accountType,
                        null,
                        defaultTopics,
                        null
                    )
                }

                "series" -> {
                    externalAnalyticsUtil.trackViewClick(
                        AnalyticsEvent.ViewClick("create_series", "series", true)
                    )
                    seriesView?.showSeriesId(accountId)
                }

                "question" -> {
                    externalAnalyticsUtil.trackViewClick(
                        AnalyticsEvent.ViewClick("create_question", "question", true)
                    )
                    // Question creation gets topics and category but not the account id.
                    questionActions?.openSimilarQuestions(defaultTopics, defaultCategory)
                }
            }
        }
    }
}
