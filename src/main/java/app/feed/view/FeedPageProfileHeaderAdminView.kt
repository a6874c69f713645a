/*
 * Renders an admin header for a page profile with four debounced tappable areas (draft, schedule,
 * settings, insights), each reporting the bound HeaderData's id to a HeaderListener.
 * HeaderDataLoader controls whether the header content is shown. It subscribes to the page through
 * the user manager, copies the mapped analysis flag into the same HeaderData on the main thread,
 * and then runs its update callback. updateData turns that flag into the container's visibility.
 * onItemClick sets the vertical padding from the view's position within a group.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.binding.FeedPageProfileHeaderAdminBinding
import app.ui.grouped.ClickListener
import app.adapter3.InternalDao.GroupPosition
import app.injection2.ApplicationHolder
import app.profile.mapping.ProfileMapper
import app.analytics5.setDebouncedClickListener
import app.brarenix.DataView
import app.brarenix.DataWatcher
import app.brarenix.ViewData
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class FeedPageProfileHeaderAdminView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr),
    DaoDataHolder<FeedPageProfileHeaderAdminView.HeaderData, FeedPageProfileHeaderAdminView.HeaderListener>,
    ClickListener,
    DataView {

    /**
     * Each view gets its own new HeaderDataLoader by default; if this is set to null, window
     * visibility changes reach no loader.
     */
    override var brareNix: DataWatcher? = HeaderDataLoader()
    override var daoId: String = ""

    /**
     * Supplies the texts given as the first lambda of each debounced click listener. The lambdas
     * read viewTag when invoked instead of capturing it, so calls made after a later assignment
     * see the new labels.
     */
    var viewTag = TabLabels()

    override var listener: HeaderListener? = null

    override var data: HeaderData? = null

    private val binding = FeedPageProfileHeaderAdminBinding.inflate(LayoutInflater.from(context), this, true)

    data class TabLabels(
        val draft: String = "default_FeedPageProfileHeaderAdminView:draft",
        val planned: String = "default_FeedPageProfileHeaderAdminView:schedule",
        val setting: String = "default_FeedPageProfileHeaderAdminView:setting",
        val insight: String = "default_FeedPageProfileHeaderAdminView:insight"
    )

    data class HeaderData(
        val id: String,
        private var _canAnalyze: Boolean,
        override val statTarget: String
    ) : ViewData {

        val isCanAnalyze: Boolean
            get() = _canAnalyze

        // Copies only the analysis flag from the other instance; this instance keeps its own id
        // and statTarget.
        fun updateCanAnalyze(data: HeaderData) {
            _canAnalyze = data.isCanAnalyze
        }
    }

    class HeaderDataLoader : DataWatcher() {
        /**
         * Returns true when newData is not HeaderData, or when its id differs from the current data's id
         * (also when current is null or not HeaderData).
         */
        override fun areDataEqual(newData: ViewData, currentData: ViewData?): Boolean {
            val data = newData as? HeaderData
            return data == null || data.id != (currentData as? HeaderData)?.id
        }

        /**
         * Returns the Disposable of the page subscription for HeaderData, and null for any other
         * ViewData, in which case no update callback is ever run.
         */
        override fun subscribe(viewData: ViewData, updateCallback: () -> Unit) =
            when (viewData) {
                is HeaderData -> {
                    // observeOn the main thread means both the flag mutation and updateCallback
                    // run on the Android main thread, where views may be touched.
                    ApplicationHolder.application.userManager
                        .getPage(viewData.id, false).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            // Mutates the same HeaderData instance the view holds, so the callback can
                            // re-read isCanAnalyze without a new object.
                            viewData.updateCanAnalyze(ProfileMapper.toFollowItem(it, viewData.statTarget))
                            updateCallback()
                        }, {
                            // Errors are ignored
                        })
                }
                else -> null
            }

    }

    init {
        bindClicks()
    }

    private fun bindClicks() {
        binding.layoutDraftArticle.setDebouncedClickListener({ draftTabText() }, {
            onDraftClicked(it)
        })
        binding.layoutScheduleArticle.setDebouncedClickListener({ scheduleTabText() }, {
            onScheduleClicked(it)
        })
        binding.layoutSettingsProfile.setDebouncedClickListener({ settingsTabText() }, {
            onSettingsClicked(it)
        })
        binding.layoutInsights.setDebouncedClickListener({ insightsTabText() }, {
            onInsightsClicked(it)
        })
    }

    private fun draftTabText(): String {
        return viewTag.draft
    }

    private fun scheduleTabText(): String {
        return viewTag.planned
    }

    private fun settingsTabText(): String {
        return viewTag.setting
    }

    private fun insightsTabText(): String {
        return viewTag.insight
    }


    interface HeaderListener {
        fun onScheduleClick(id: String)
        fun onSettingsClick(id: String)
        fun onDraftClick(id: String)
        fun onInsightsClick(id: String)
    }

    /**
     * The click is dropped when no data is bound; otherwise the id goes to the listener if one is
     * set. The other three handlers follow the same rule.
     */
    private fun onDraftClicked(view: View) {
        val data = data as? HeaderData
        data?.let {
            listener?.onDraftClick(data.id)
        }
    }

    private fun onScheduleClicked(view: View) {
        val data = data as? HeaderData
        data?.let {
            listener?.onScheduleClick(data.id)
        }
    }

    private fun onSettingsClicked(view: View) {
        val data = data as? HeaderData
        data?.let {
            listener?.onSettingsClick(data.id)
        }
    }

    private fun onInsightsClicked(view: View) {
        val data = data as? HeaderData
        data?.let {
            listener?.onInsightsClick(data.id)
        }
    }

    /**
     * Example: GROUP_TOP gets feed_item_padding above and feed_item_margin_between_block below,
     * and GROUP_TOP_AND_BOTTOM gets the outer padding on both sides. NONE is padded the same as
     * GROUP_MIDDLE, and left and right padding keep their current values.
     */
    override fun onItemClick(type: GroupPosition) {
        val borderPadding = resources.getDimensionPixelSize(R.dimen.feed_item_padding)
        val insiderPadding = resources.getDimensionPixelSize(R.dimen.feed_item_margin_between_block)

        with(binding.container) {
            when (type) {
                GroupPosition.GROUP_TOP -> setPadding(paddingLeft, borderPadding, paddingRight, insiderPadding)
                GroupPosition.GROUP_BOTTOM -> setPadding(paddingLeft, insiderPadding, paddingRight, borderPadding)
                GroupPosition.GROUP_TOP_AND_BOTTOM -> setPadding(paddingLeft, borderPadding, paddingRight, borderPadding)
                GroupPosition.GROUP_MIDDLE -> setPadding(paddingLeft, insiderPadding, paddingRight, insiderPadding)
                GroupPosition.NONE -> setPadding(paddingLeft, insiderPadding, paddingRight, insiderPadding)
            }
        }
    }

    override fun onViewRecycled() {

    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        brareNix?.attachView(this, visibility)
    }

    override fun updateData(id: String, data: HeaderData) {
        // Setting isVisible to false makes the container GONE, so without analysis permission it
        // takes no layout space.
        binding.container.isVisible = data.isCanAnalyze
    }

}
