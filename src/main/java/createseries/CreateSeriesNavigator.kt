/*
 * Handles navigation requests from the create-series flow, fetching the current activity and
 * fragment through callbacks each time they are needed. Finishing acts only when the activity is a
 * CreateSeriesActivity. Sharing opens a bottom menu from the articles fragment, with the article
 * id in a bundle. The report and skip callbacks do nothing.
 */
package createseries

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltatra.longtunman.feature.series.createSeries.articles.fragment.CreateSeriesArticlesFragment
import appstore.AppStoreInteractor
import bottommenu.BottomMenuLauncher
import com.meltatra.longtunman.feature.series.createSeries.common.activity.CreateSeriesActivity

class CreateSeriesNavigator(
    private val appStoreInteractor: AppStoreInteractor,
    private val getActivity: () -> Activity?,
    private val getFragment: () -> Fragment?,
    private val createSeriesOptionsDialog: BottomMenuLauncher,
) : MVPNavigation {

    override fun onFinishRequested() {
        (getActivity() as? CreateSeriesActivity)?.run {
            finish()
        }
    }

    override fun onDaoArticleReported(daoId: String, articleId: String, urlLink: String?) {
    }

    override fun onSkip() {
    }

    override fun showShareOptions(articleId: String, viewTag: String) {
        // When there is no fragment, no menu is shown.
        val fragment = getFragment() as CreateSeriesArticlesFragment?
        if (fragment != null) {
            val bundle = Bundle()
            // The menu reads the article id from the bundle under this key.
            bundle.putString("SHARE_MENU__BOTTOM_SHEET_ARTICLE_ID", articleId)
            createSeriesOptionsDialog.showMenuFromFragment(fragment, 4, bundle, null)
        }
    }
}
