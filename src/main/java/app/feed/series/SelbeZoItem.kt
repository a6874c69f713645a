/*
 * Keeps one series' group of feed rows up to date. It holds the current series, refetches its
 * detail through feedManager on the main thread and rebuilds the rows with buildItems. It then
 * hands the result to listener.onGroupChanged. The disposable and count fields only store state,
 * which GroupSelectHelper reads and changes through onReset, setEnabled and onEmpty. A series that
 * is not published yields an empty section. A published one yields a header, its episodes, an
 * optional more-episodes row and an optional stat row, in that order.
 */
package app.feed.series

import app.article.preview.ArticleMappers
import app.article.preview.toSeriesItem
import app.feed.view.EpisodeMoreView
import app.feed12.SeriesArticlesFragment
import app.feed7.FeedRepositoryImpl
import app.groupselect.GroupSelectHelper
import app.groupselect.GroupSelectState
import app.schema.SeriesStatus
import app.series.mapper.getParentSeries
import app.series.mapper.getSeriesId
import app.series.mapper.getSeriesMetadata
import app.series.mapper.getSeriesTypeName
import app.series.mapper.toSeriesHeaderViewState
import app.series.mapper.toSeriesStatState
import feed.FeedPreviewAdapter
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import pm.ListItemModel as ComposerItem
import pm.ListGroupModel as MenuSection

class SelbeZoItem(
    private var series: SeriesArticlesFragment,
    private val feedManager: FeedRepositoryImpl,
    val listener: GroupSelectState.GroupSelectListener
) : GroupSelectState {
    private var disposable: Disposable? = null
    override fun getDisposable(): Disposable? = disposable
    override fun setDisposable(disposable: Disposable?) {
        this.disposable = disposable
    }
    /**
     * Taken once from the constructor series. Later loads replace series but never change groupId.
     */
    private val groupId: String = series.getSeriesId()
    override fun getGroupId(): String = groupId
    private var count: Int = 0
    override fun getCount(): Int = count
    override fun setCount(count: Int) {
        this.count = count
    }

    /**
     * Fetch errors are dropped by ignoreError, so a failed refresh leaves the last published
     * section in place. A null emission fails the !! assertion.
     */
    override fun getDefaultDisposable(): Disposable =
        feedManager.fetchSeriesDetail(groupId).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { series: SeriesArticlesFragment? ->
                onSeriesLoaded(series!!)
            },
            { throwable: Throwable? ->
                ignoreError(
                    throwable
                )
            }
        )

    override fun onReset() {
        GroupSelectHelper.refreshState(this)
    }

    override fun setEnabled(isEnabled: Boolean) {
        GroupSelectHelper.adjustCount(this, isEnabled)
    }

    override fun onEmpty() {
        GroupSelectHelper.clearSelection(this)
    }

    fun buildItems(): MenuSection {
        val items = ArrayList<ComposerItem>()
        // Any status other than published returns an empty section, which onSeriesLoaded reports
        // through onEmpty.
        if (series.getSeriesMetadata() != SeriesStatus.published) {
            return MenuSection(groupId, items)
        }
        // Add Header view
        val headerData = series.toSeriesHeaderViewState(
            true, series.getSeriesTypeName()
        )
        // Keys combine the view type with groupId so rows from different groups do not collide.
        items.add(
            ComposerItem(
                "${FeedPreviewAdapter.ViewType.PREVIEW_HEADER}:$groupId",
                FeedPreviewAdapter.ViewType.PREVIEW_HEADER,
                headerData
            )
        )

        // Add episodes
        val episodes = series.getParentSeries().range.data.filterNotNull().mapIndexed { index, item ->
            val viewType = if (series.getParentSeries().range.before == null &&
                index == series.getParentSeries().range.data.filterNotNull().lastIndex
            ) {
                FeedPreviewAdapter.ViewType.PREVIEW_ARTICLE_BOTTOM
            } else {
                FeedPreviewAdapter.ViewType.PREVIEW_ARTICLE
            }
            val articleState = item.articlePreviewFragment.toSeriesItem(
                groupId, item.articlePreviewFragment.stat_target
            )
            // The article id in the key keeps each episode row distinct within the group.
            ComposerItem(
                "$viewType:$groupId:${articleState.articlePreviewViewData.articleId}",
                viewType,
                articleState
            )
        }
        items.addAll(episodes)

        // Build Stat state
        val statState = series.toSeriesStatState(series.getSeriesTypeName())
        // Add More Episode view
        if (series.getParentSeries().range.before != null) {
            // The more-episodes row closes the section only when no stat row comes after it.
            val moreEpisodeViewType = if (statState.hasStats) {
                FeedPreviewAdapter.ViewType.PREVIEW_ARTICLE_MORE_EPISODES
            } else {
                FeedPreviewAdapter.ViewType.PREVIEW_ARTICLE_MORE_EPISODES_BOTTOM
            }
            val moreEpisodeData = EpisodeMoreView.EpisodeData(
                seriesId = series.getSeriesId(),
                statTarget = series.getSeriesTypeName()
            )
            items.add(
                ComposerItem(
                    "${moreEpisodeViewType.name}:$groupId",
                    moreEpisodeViewType,
                    moreEpisodeData
                )
            )
        }
        // Add Stat view
        if (statState.hasStats) {
            // The stat row, when present, is always the last item.
            items.add(
                ComposerItem(
                    "PREVIEW_STAT:$groupId",
                    FeedPreviewAdapter.ViewType.PREVIEW_STAT,
                    statState
                )
            )
        }
        return MenuSection(groupId, items)
    }

    private fun onSeriesLoaded(series: SeriesArticlesFragment) {
        // Must be assigned before buildItems, which reads the series field rather than a
        // parameter.
        this.series = series // update current series
        // build the section
        val section = buildItems()
        // A published series always adds a header, so an empty section only happens when the
        // status is not published. The listener is still notified with the empty section.
        if (section.items.isEmpty()) {
            onEmpty()
        }
        // update the feed
        listener.onGroupChanged(
            groupId, section
        )
    }

    private fun ignoreError(throwable: Throwable?) {
        // ignore
    }

    /**
     * Equality covers series, feedManager and listener only. The disposable and count are ignored,
     * and hashCode below uses the same three fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelbeZoItem) return false
        if (series != other.series) return false
        if (feedManager != other.feedManager) return false
        if (listener != other.listener) return false
        return true
    }

    override fun hashCode(): Int {
        var result = series.hashCode()
        result = 31 * result + feedManager.hashCode()
        result = 31 * result + listener.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelbeZoItem(" +
                "series=$series" +
                ", feedManager=$feedManager" +
                ", listener=$listener" +
                ")"
    }

}
