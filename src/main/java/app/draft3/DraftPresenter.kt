/*
 * Sends clicks from a list screen to the series interactor, the article navigator, the app store
 * or the draft activity. Callbacks with empty bodies do nothing. Every call that needs the
 * activity reads it through getActivity at the time of the call.
 */
package app.draft3

import appstore.AppStoreInteractor
import app.article.menu.ArticleNavigator
import app.base2.BaseActivity
import app.post.PostType
import app.series2.SeriesView2 as SeriesInteractor
import com.meltatra.longtunman.feature.draft.activity.DraftActivity

class DraftPresenter(
    private val appStoreInteractor: AppStoreInteractor,
    private val articleInteractor: ArticleNavigator,
    private val seriesInteractor: SeriesInteractor,
    private val getActivity: () -> BaseActivity?
) : ListScreenCallbacks {

    /**
     * This is evaluated on each access, so it follows the current host and may be null.
     */
    private val activity: BaseActivity? get() = getActivity()

    override fun onAction() {}

    override fun onActionClicked(viewTag: String) {}

    override fun onOptionsClick(seriesId: String) {
        seriesInteractor.showSeriesTitle(seriesId)
    }

    override fun onOptionClicked(articleId: String, viewTag: String) {
        articleInteractor.copyText(articleId, viewTag)
    }

    override fun onTeaserClicked(daoId: String, articleId: String, realType: String?) {}

    override fun onClick() {
        // When there is no activity, nothing is opened.
        activity?.let(appStoreInteractor::openAppStore)
    }

    /**
     * The current activity must be a DraftActivity; if it is null or of another type, the cast
     * throws.
     */
    override fun onSeeAllClick(postType: PostType) {
        (activity as DraftActivity).selectPostType(postType)
    }

    override fun onSeriesClick(seriesId: String) {
    }
}
