package app.series3

import androidx.annotation.StringRes
import app.schema.ArticleStatus
import app.screen.BaseActivity
import com.meltatra.longtunman.R
import java.util.Calendar

/**
 * The series' post picker as its screen drives it: which posts it lists (published or scheduled,
 * the screen's filter menu), and the month the published posts are taken from.
 */
interface EpisodeScheduleView {

    var publishStatus: PublishStatus

    /** The month the published posts are listed from; null lists them all. */
    fun getScheduleDate(): Calendar?

    fun setScheduleDate(date: Calendar?)

    /** The filter menu's choice: the status whose menu id it is. */
    fun onPostSelected(activity: BaseActivity?, menuId: String)

    /** Each entry is a filter menu item (its id, title and icon) and the screen name it reports. */
    enum class PublishStatus(
        val id: String,
        @StringRes val title: Int,
        val icon: String?,
        val screenName: String,
        val articleStatus: ArticleStatus
    ) {
        PUBLISHED("PUBLISHED", R.string.series__select_post_published, null, "series_create_posts", ArticleStatus.published),
        SCHEDULED("SCHEDULED", R.string.series__select_post_scheduled, null, "series_create_posts:scheduled", ArticleStatus.scheduled)
    }
}
