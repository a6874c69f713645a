/*
 * Holds state shared by keyword-driven topic feeds: the keyword, separate cursors for search and
 * suggestion paging, a page size of 10, an empty-state placeholder row and a subject of selected
 * topics. Subclasses move the cursors through the protected accessors while building pages.
 */
package topic.feed

import app.analytics.EventTracker
import app.base.PagingViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import pm.ListItemModel as ComposerItem
import app.stat2.SinkManager
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.EmptyUITemplateView
import topic.select.adapter.IxdeRexAdapter

abstract class TopicFeedBase(
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : PagingViewModel(sinkManager, externalAnalyticsUtil) {
    private var initialOffset = 0
    private var keyword: String? = null
    private var cursor: String? = null
    private var suggestCursor: String? = null
    private var pageSize = 10
    private val emptyItem = ComposerItem(
        id = "EMPTY",
        type = IxdeRexAdapter.ViewType.EMPTY,
        data = EmptyUITemplateView.EmptyUIData(2131231505, R.string.community__empty, null, null, "::NoStatTarget::")
    )
    private var selectedTopics: BehaviorSubject<Any> = BehaviorSubject.create()

    protected fun getInitialOffset(): Int = initialOffset

    override fun getPlaceholderItem(): ComposerItem? = emptyItem

    /**
     * The keyword is stored before refresh() is called, so anything refresh starts already sees
     * the new value.
     */
    fun setKeyword(keyword: String) {
        this.keyword = keyword
        refresh()
    }

    protected fun getKeyword(): String? = keyword

    override fun getPageSize(): Int = pageSize

    protected fun getCursor(): String? = cursor

    protected fun getSuggestCursor(): String? = suggestCursor

    protected fun setCursor(cursor: String?) {
        this.cursor = cursor
    }

    protected fun setSuggestCursor(suggestCursor: String?) {
        this.suggestCursor = suggestCursor
    }

    /**
     * The keyword is kept, so a reset reloads the same query from its first page.
     */
    override fun onReset() {
        cursor = null
        suggestCursor = null
    }

    open fun getSelectedTopics(): BehaviorSubject<Any> = selectedTopics

    open fun setSelectedTopics(selectedTopics: BehaviorSubject<Any>) {
        this.selectedTopics = selectedTopics
    }

    /**
     * Replaces the held subject reference through setSelectedTopics; nothing is emitted on it
     * here.
     */
    open fun selectTopics(selectedTopics: BehaviorSubject<Any>) {
        setSelectedTopics(selectedTopics)
    }
}
