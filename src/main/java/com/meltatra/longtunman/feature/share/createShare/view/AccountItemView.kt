/*
 * A single account row for the selector list that shows an account's profile picture and an
 * optional arrow icon, and reports taps on itself. The adapter calls bind, and only
 * AccountSelectorItem data reaches bindAccount. bindAccount stores the account and the callback
 * that the debounced click listener reads at tap time, so rebinding a recycled row changes what a
 * tap selects without registering the listener again.
 */
package com.meltatra.longtunman.feature.share.createShare.view

import app.share.account.ListItem as AccountItemData
import app.share.account.AccountSelectorItem
import app.analytics5.ClickTracker
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import app.binding.AccountItemBinding
import ui.holder.ItemViewHolder
import app.brarenix.ViewRecycleListener as RecyclableView

class AccountItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr), ItemViewHolder.Listener, RecyclableView {

    private val binding: AccountItemBinding = AccountItemBinding.inflate(LayoutInflater.from(context), this, true)
    private var selectedCallback: ((AccountSelectorView.AccountSelectorViewData) -> Unit)? = null

    var authorDao: AccountSelectorView.AccountSelectorViewData? = null

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // The listener is registered once, at construction, and reads authorDao and
        // selectedCallback only when a tap arrives.
        ClickTracker.setDebouncedClickListener(this, ::noValue, ::onItemClicked)
    }

    private fun onItemClicked(clickedView: View) {
        // A tap before any binding, or after binding a null account, does nothing.
        authorDao?.let {
            selectedCallback?.invoke(it)
        }
    }

    private fun noValue(): String? {
        return null
    }

    override fun bind(data: AccountItemData) {
        (data as? AccountSelectorItem)?.run {
            bindAccount(getAccountData(), getAuthorListener(), getSelectionIndex())
        }
    }

    fun bindAccount(accountDao: AccountSelectorView.AccountSelectorViewData?, selectedCallback: (AccountSelectorView.AccountSelectorViewData) -> Unit, selectorIcon: Int?) {
        authorDao = accountDao

        this.selectedCallback = selectedCallback

        accountDao?.let {
            binding.imgProfileView.showAccount(it.author.photoS, it.author.name, it.author.id)
        } ?: run {
            // A null account clears the picture so that a reused row does not keep showing the
            // previous account's photo.
            binding.imgProfileView.showResource(null)
        }

        selectorIcon?.let {
            binding.authorSelectorIcon.setImageResource(selectorIcon)
            binding.authorSelectorIcon.visibility = View.VISIBLE
        } ?: run {
            // GONE rather than INVISIBLE, so the row leaves no space for the missing icon.
            binding.authorSelectorIcon.visibility = View.GONE
        }
    }

    // No item animation while the selector icon is shown
    override fun getAnimation(): Animation? {
        if (binding.authorSelectorIcon.visibility == View.VISIBLE) {
            return null
        }
        return super.getAnimation()
    }

    /**
     * Recycling is passed on to the profile image view.
     */
    override fun onViewRecycled() {
        binding.imgProfileView.onViewRecycled()
    }
}
