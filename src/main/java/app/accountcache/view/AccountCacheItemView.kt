/*
 * A list-item view that inflates a page-selector layout into itself and shows a check mark above a
 * nested account cache view. Through the holder contract, updateData goes to bindAccountCache,
 * which toggles the check icon from isSelected and passes the inner data on to the nested view.
 * Recycling and listener setup are also forwarded to that nested view.
 */
package app.accountcache.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.PageSelectorBinding
import com.meltatra.longtunman.view.user.AccountCacheView
import dao.DaoDataHolder
import app.brarenix.ViewData
import app.brarenix.bindAndNotify

class AccountCacheItemView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
  ) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<AccountCacheItemView.Data, AccountCacheView.ActionListener> {
    // attachToRoot is true, so the inflated children are added straight into this LinearLayout.
    private val binding: PageSelectorBinding =
      PageSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    data class Data(
      val accountCacheViewData: AccountCacheView.Data,
      val isSelected: Boolean,
      override val statTarget: String,
    ) : ViewData

    override var data: Data? = null

    override var daoId: String = ""

    override var listener: AccountCacheView.ActionListener? = null

    fun bindAccountCache(
      daoId: String,
      data: Data,
    ) {
      // isVisible sets the icon to GONE, not INVISIBLE, when the item is not selected.
      binding.ivCheck.isVisible = data.isSelected
      binding.vAccountCache.bindAndNotify(
        daoId,
        data.accountCacheViewData,
      )
    }

    override fun onViewRecycled() {
      binding.vAccountCache.onViewRecycled()
    }

    override fun setupViewListener(listener: AccountCacheView.ActionListener) {
      super.setupViewListener(listener)
      // The super call stores the listener on this holder first; the nested view then gets the
      // same instance.
      binding.vAccountCache.setupViewListener(listener)
    }

    override fun updateData(
      daoId: String,
      data: Data,
    ) {
      bindAccountCache(daoId, data)
    }
  }
