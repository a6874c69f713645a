/*
 * Holds the state shared by the paged reaction lists. setTarget supplies the target id and the
 * reaction action. Subclasses advance a paging cursor, which cancelRequests resets. A fixed
 * loading item serves as the template, and a LiveData carries the total count.
 */
package likes

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.EventTracker
import app.base.BaseListViewModel
import pm.ListItemModel as ComposerItem
import app.schema.ReactionActionEnum
import app.stat2.SinkManager
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import ui.account.list.AccountListAdapter

abstract class BaseLikesListModel(
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {
    /**
     * lateinit: setTarget must run before any request reads id or reactionAction, or
     * UninitializedPropertyAccessException is thrown.
     */
    protected lateinit var reactionAction: ReactionActionEnum
    /**
     * Null means no page has been mapped yet, which subclasses treat as the first page.
     */
    protected var cursor: String? = null
    protected lateinit var id: String

    private val loadingItem = ComposerItem(
        id = "LOADING",
        type = AccountListAdapter.ItemType.LOADING,
        data = BaseLoadingView.LoadingData(statTarget = "::NoStatTarget::")
    )

    protected val noStatTarget = "::NoStatTarget::"

    override fun getTemplateItem(): ComposerItem {
        return loadingItem
    }

    /**
     * Starts at 0 until a first-page response reports a total.
     */
    protected val mutableLiveData = MutableLiveData(0L)
    val liveData: LiveData<Long> = mutableLiveData

    /**
     * Clearing the cursor makes the next request fetch from the first page again.
     */
    override fun cancelRequests() {
        cursor = null
    }

    fun setTarget(id: String, reactionAction: ReactionActionEnum) {
        this.id = id
        this.reactionAction = reactionAction
    }
}
