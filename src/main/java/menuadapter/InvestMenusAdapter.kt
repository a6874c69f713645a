/*
 * Turns each row's view data into one of three card views and hands each new card the listener.
 * getItemViewType maps the data's class to a MenuType ordinal, and onCreateViewHolder maps that
 * ordinal back to a card, so the enum's order ties the two together. Call setListener before cards
 * are created, since only cards built afterwards receive it.
 */
package menuadapter

import android.view.ViewGroup
import app.adapter3.DaoItemAdapter
import app.component.AppComponent
import app.executor2.AppExecutors
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import vm.AccountCardView
import vm.PlaceholderCardView
import vm.SelectCardView

/**
 * The invest institution menus row: the "all accounts" select card, one card per institution
 * account, and a placeholder card for anything else (the loading card). Clicks go to [setListener]'s
 * listener.
 */
class InvestMenusAdapter(appExecutors: AppExecutors) : DaoItemAdapter(appExecutors) {

    enum class MenuType { SELECT, ACCOUNT, PLACEHOLDER }

    private var listener: AppComponent? = null

    fun setListener(listener: AppComponent) {
        this.listener = listener
    }

    /**
     * Select and account data each pick their own card; any other data falls to the placeholder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position).viewData) {
        is SelectCardView.SelectCardData -> MenuType.SELECT.ordinal
        is AccountCardView.AccountCardData -> MenuType.ACCOUNT.ordinal
        else -> MenuType.PLACEHOLDER.ordinal
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // The ordinal round-trips: ACCOUNT data gives view type 1, and entries[1] is ACCOUNT
        // again.
        val view: ViewGroup = when (MenuType.entries[viewType]) {
            MenuType.SELECT -> SelectCardView(context)
            MenuType.ACCOUNT -> AccountCardView(context)
            MenuType.PLACEHOLDER -> PlaceholderCardView(context)
        }
        // Only a card that implements ViewListenerBinder gets the listener; with no listener set,
        // the card is built without one.
        listener?.let { l ->
            @Suppress("UNCHECKED_CAST")
            (view as? ViewListenerBinder<AppComponent>)?.setupViewListener(l)
        }
        return GroupContainerViewHolder(view)
    }
}
