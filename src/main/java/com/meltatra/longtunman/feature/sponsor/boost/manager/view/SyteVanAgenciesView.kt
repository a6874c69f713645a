/*
 * Wraps a horizontal agencies list and an empty-state text in one layout. bindItem takes a
 * PagedAuthorList view model, gives it to the inner list and registers this view as its listener,
 * so onItems can switch between the list and the empty message. The inner list builds its adapter
 * only when appExecutors is set, and it forwards listeners only to that adapter. For that reason
 * appExecutors has to be set before setupViewListener, or the listener never reaches the items.
 */
package com.meltatra.longtunman.feature.sponsor.boost.manager.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.binding.SyteVanBusinessAgenciesWrapperBinding
import com.meltatra.longtunman.common.list.horizontal.view.BaseHorizontalListView
import dao.DaoDataHolder
import dao.bindListener
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.ui.grouped.ItemBinder
import app.sponsor.boost2.PagedAuthorList
import app.brarenix.ViewData
import app.feed12.AgencyPageShortFragment

class SyteVanAgenciesView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr),
    DaoDataHolder<SyteVanAgenciesView.AgenciesData, SyteVanAgenciesView.AgenciesListener>, ItemBinder,
    PagedAuthorList.Listener {

    /**
     * attachToRoot is true, so the inflated children become direct children of this
     * RelativeLayout.
     */
    private val binding: SyteVanBusinessAgenciesWrapperBinding = SyteVanBusinessAgenciesWrapperBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var appExecutors: AppExecutors? = null
    set(value) {
        field = value
        // The inner list creates a new adapter from a non-null value.
        binding.vAgenciesList.appExecutors = value
    }

    override var daoId: String = ""
    override var listener: AgenciesListener? = null

    init {
        // These params apply until a parent assigns its own, and then they are replaced.
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Only emptiness is read here. An empty list hides the list and shows the empty text, and any
     * other list does the reverse.
     */
    override fun onItems(newItems: List<AgencyPageShortFragment>) {
        binding.vAgenciesList.visibility = if (newItems.isEmpty()) GONE else VISIBLE
        binding.tvEmptyPartnerList.visibility = if (newItems.isEmpty()) VISIBLE else GONE
    }

    /**
     * A view model of any other type is ignored, and the previously set view model and listener
     * stay in place.
     */
    override fun bindItem(item: FeedItem, viewModel: BaseHorizontalListView.HorizontalListViewModel?) {
        (viewModel as? PagedAuthorList)?.also { vm ->
            binding.vAgenciesList.setViewModel(vm)
            vm.setListener(this)
        }
    }

    override fun onViewRecycled() = Unit

    override var data: AgenciesData? = null

    /**
     * The listener also goes to the inner list, which passes it on only if its adapter already
     * exists.
     */
    override fun setupViewListener(viewListener: AgenciesListener) {
        bindListener(this, viewListener)
        binding.vAgenciesList.setupViewListener(viewListener)
    }

    /**
     * businessId is private, so it is used only in equality, hashing and toString.
     */
    class AgenciesData(
        private val businessId: String,
        override val statTarget: String
    ): ViewData {
        /**
         * Two instances are equal only when both businessId and statTarget match.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AgenciesData) return false
            if (businessId != other.businessId) return false
            if (statTarget != other.statTarget) return false

            return true
        }

        override fun hashCode(): Int {
            var result = businessId.hashCode()
            result = 31 * result + statTarget.hashCode()
            return result
        }

        override fun toString(): String {
            return "Data(businessId=$businessId, statTarget=$statTarget)"
        }
    }

    /**
     * Adds no members of its own.
     */
    interface AgenciesListener: SyteVanBusinessAgenciesListView.AgenciesListViewListener {
    }
}
