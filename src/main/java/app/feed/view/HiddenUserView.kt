/*
 * Shows a row for a hidden account, with the account name filled into a string resource, and a
 * single unhide button. A press on that button sends the row's feed id, account id and account
 * type to the listener. Nothing happens on a press while data is null.
 */
package app.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import app.binding.HideSponsorBinding
import com.branotix.core.model.AuthorType
import com.meltatra.longtunman.R
import dao.DaoDataHolder
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData

class HiddenUserView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : RelativeLayout(context, attrs, defStyle), DaoDataHolder<HiddenUserView.HiddenUserData, HiddenUserView.HiddenUserListener> {
    /**
     * The inflated layout becomes this view's children, and updateData fills its username text.
     */
    private val binding = HideSponsorBinding.inflate(LayoutInflater.from(context), this, true)
    override var listener : HiddenUserListener? = null
    override var data : HiddenUserData? = null
    override var daoId: String = ""

    interface HiddenUserListener {
        fun onUnhideRequested(feedId: String, accountId: String, accountType: AuthorType)
    }

    /**
     * accountName is used only for display; the other fields are passed back on unhide.
     */
    data class HiddenUserData(
            val feedId: String,
            val accountId: String,
            val accountType: AuthorType,
            val accountName: String,
            override val statTarget: String
    ) : ViewData

    init {
        setupClicks()
    }

    private fun setupClicks() {
        binding.btnUnhide.setDebouncedClickListener(viewTag = ::unhideKey, listener = ::onUnhideClick)
    }

    /**
     * No tag string is supplied for the unhide button.
     */
    private fun unhideKey(): String? {
        return null
    }

    private fun onUnhideClick(of : View) {
        val data = this.data ?: return
        listener?.onUnhideRequested(data.feedId, data.accountId, data.accountType)
    }

    override fun updateData(id: String, data: HiddenUserData) {
        // accountName is inserted as the format argument of the hidden-user string.
        binding.hideUsername.text = context.getString(R.string.feed__hide_user_hidden, data.accountName)
    }

    /**
     * Nothing is held per item, so there is nothing to release.
     */
    override fun onViewRecycled() {}

}
