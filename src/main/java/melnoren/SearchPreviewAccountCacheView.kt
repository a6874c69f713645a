/*
 * Shows one cached-account row in the search preview by hosting an inflated account cache view and
 * passing everything to it. updateData turns the dimension resource in ViewUI into bottom padding
 * and then binds the nested account data under the same daoId. The listener and viewTag are handed
 * straight to the inner view, so this row adds no handling of its own.
 */
package melnoren

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.SearchSuggestItemBinding
import com.meltatra.longtunman.view.user.AccountCacheView
import dao.DaoDataHolder
import app.brarenix.ViewData
import app.brarenix.bindAndNotify

class SearchPreviewAccountCacheView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<SearchPreviewAccountCacheView.Data, SearchPreviewAccountCacheView.AccountCacheListener> {

    interface AccountCacheListener : AccountCacheView.ActionListener

    data class Data(
        val accountCacheView: AccountCacheView.Data,
        val viewUI: ViewUI,
        override val statTarget: String,
    ) : ViewData

    /**
     * paddingBottom holds a dimension resource id, not a pixel count, because it is resolved
     * through getDimension when bound.
     */
    data class ViewUI(
        val paddingBottom: Int
    )

    override var daoId = ""

    override var data: Data? = null

    override var listener: AccountCacheListener? = null

    var viewTag: AccountCacheView.ViewTag = AccountCacheView.ViewTag()
        set(value) {
            field = value
            // Keeps the inner view's tag in step with this one.
            binding.vAccountCache.viewTag = value
        }

    private val binding = SearchSuggestItemBinding.inflate(LayoutInflater.from(context), this, true)

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: AccountCacheListener) {
        super.setupViewListener(listener)
        // The caller's listener goes directly to the inner view, so its actions reach the caller
        // without passing through this row.
        binding.vAccountCache.setupViewListener(listener)
    }

    override fun updateData(daoId: String, data: Data) {
        bindAccountCache(daoId, data)
    }

    private fun bindAccountCache(daoId: String, data: Data) {
        // Left, top and right padding are reset to 0 on each bind, and the float pixel size is
        // truncated, so 12.7 becomes 12.
        binding.vAccountCache.setPadding(0, 0, 0, resources.getDimension(data.viewUI.paddingBottom).toInt())
        binding.vAccountCache.bindAndNotify(daoId, data.accountCacheView)
    }
}
