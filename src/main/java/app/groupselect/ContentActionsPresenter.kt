/*
 * Routes group-select callbacks to three interactors without keeping state: teaser taps and series
 * selection go to the article interactor, bookmark, more-episodes and header taps go to the series
 * interactor, and a plain click goes to the store interactor. Option and action callbacks are
 * ignored.
 */
package app.groupselect

import app.article.menu.ArticleNavigator as ArticleInteractor
import app.base2.BaseActivity
import app.schema.BookmarkAction
import app.series2.SeriesView2 as SeriesInteractor
import appstore.AppStoreInteractor as AppStoreInteractor2

class ContentActionsPresenter(
    private val articleInteractor: ArticleInteractor,
    private val appStoreInteractor: AppStoreInteractor2,
    private val seriesInteractor: SeriesInteractor,
    private val getActivity: () -> BaseActivity?
) : GroupSelectCallbacks {

    /**
     * Calls the supplied function on every read, so a click sees the activity current at that
     * moment; when it is null, onClick does nothing.
     */
    private val activity: BaseActivity?
        get() = getActivity()

    override fun onTeaserClicked(daoId: String, articleId: String, contentId: String?) {
        // Only the dao and article ids are forwarded; contentId is dropped and the other arguments
        // are fixed.
        articleInteractor.openReading(daoId, articleId, false, false, null, null)
    }

    override fun onOptionClicked(articleId: String, viewTag: String) {
        // Not handled by this presenter
    }

    override fun onBookmarkClick(seriesId: String, action: BookmarkAction) {
        seriesInteractor.showCover(seriesId, action)
    }

    override fun onSeriesSelected(seriesId: String) {
        articleInteractor.showLoading(seriesId)
    }

    override fun onClick() {
        activity?.let {
            appStoreInteractor.openStore(it)
        }
    }

    override fun onMoreEpisodeClicked(seriesId: String) {
        seriesInteractor.showLoading(seriesId)
    }

    /** The series header opens the series, as its more-episodes row does. */
    override fun onHeaderClick(seriesId: String) {
        seriesInteractor.showLoading(seriesId)
    }

    override fun onAction() {
        // Not handled by this presenter
    }
}
