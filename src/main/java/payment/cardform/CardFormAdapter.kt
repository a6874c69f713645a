/*
 * Creates and binds the rows of a card entry form. onCreateViewHolder reads the view type as a
 * CardFieldType ordinal and builds one of two kinds of row: a text field set up by
 * CardFieldFormatter for the card number, expiry, CCV or name, or a primary-card checkbox or
 * loading view. Every row is wrapped in a GroupContainerViewHolder. Views that implement
 * ViewListenerBinder are given the CardViewModel as their listener at creation time, so binding
 * later only pushes item data.
 */
package payment.cardform

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter3.DaoItemAdapter
import app.executor2.AppExecutors
import app.feed.dao.FeedItem
import app.form.CardFieldFormatter
import app.listener.ViewListenerBinder
import app.ui.grouped.GroupContainerViewHolder
import app.ui.grouped.GroupedContainerViewHolder
import app.ui.option.AsPrimaryCheckBox
import com.meltatra.longtunman.common.base.view.BaseLoadingView
import com.meltatra.longtunman.common.form.view.FormTextField
import cardview.CardViewModel

class CardFormAdapter(
        appExecutors: AppExecutors,
        private val viewListener: CardViewModel
) : DaoItemAdapter(appExecutors) {

    enum class CardFieldType {
        FIELD_CARD_NUMBER,
        FIELD_EXPIRATION_DATE,
        FIELD_CCV,
        FIELD_CARD_NAME,
        AS_PRIMARY,
        LOADING
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds for holders made by onCreateViewHolder, which always returns a
        // GroupedContainerViewHolder. A holder of another type throws ClassCastException.
        onBindViewHolder(holder as GroupedContainerViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupedContainerViewHolder {
        val context = parent.context
        // The ordinal mapping runs from 0 for FIELD_CARD_NUMBER to 5 for LOADING. Values outside
        // that range throw, and reordering the constants changes which view a type builds.
        val formType = CardFieldType.entries[viewType]
        val viewHolder = when (formType) {
            CardFieldType.FIELD_CARD_NUMBER -> {
                val formTextViewCardNumber = FormTextField(context)
                CardFieldFormatter.cardNumber(formTextViewCardNumber, 5)
                GroupContainerViewHolder(formTextViewCardNumber)
            }
            CardFieldType.FIELD_EXPIRATION_DATE -> {
                val formTextViewExpirationDate = FormTextField(context)
                CardFieldFormatter.expirationDate(formTextViewExpirationDate, 5)
                GroupContainerViewHolder(formTextViewExpirationDate)
            }
            CardFieldType.FIELD_CCV -> {
                val formTextViewCCV = FormTextField(context)
                CardFieldFormatter.ccv(formTextViewCCV, 5)
                GroupContainerViewHolder(formTextViewCCV)
            }
            CardFieldType.FIELD_CARD_NAME -> {
                val formTextViewCardName = FormTextField(context)
                CardFieldFormatter.cardName(formTextViewCardName, 6)
                GroupContainerViewHolder(formTextViewCardName)
            }
            CardFieldType.AS_PRIMARY -> {
                GroupContainerViewHolder(AsPrimaryCheckBox(context))
            }
            CardFieldType.LOADING -> {
                GroupContainerViewHolder(BaseLoadingView(context))
            }
        }

        // The listener is wired once per holder, not per bind. The type argument of the cast is
        // not checked at run time because of erasure.
        if (viewHolder.itemView is ViewListenerBinder<*>) {
            (viewHolder.itemView as ViewListenerBinder<CardViewModel>).setupViewListener(viewListener)
        }
        return viewHolder
    }

    /**
     * Gets the item at position from the base adapter and casts it to FeedItem before binding. An
     * item of any other type throws ClassCastException.
     */
    fun bindViewHolder(holder: GroupedContainerViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item as FeedItem)
    }
}
