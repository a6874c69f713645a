/*
 * Shows a reload prompt whose text group is visible only when the bound data is not loading.
 * Tapping the reload control hides the group at once and then calls the retry listener, so the
 * owner can restart loading and later push new Data through updateData.
 */
package ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.binding.ArticleShareReloadBinding
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import dao.DaoDataHolder

class LoadingRetryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): LinearLayout(context, attrs, defStyleAttr), DaoDataHolder<LoadingRetryView.Data, LoadingRetryView.RetryListener> {
    private val binding = ArticleShareReloadBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setupReloadButton()
    }

    private fun setupReloadButton() {
        // The first lambda passed to the debounced listener is reloadAction, which always returns
        // null.
        binding.tvReload.setDebouncedClickListener(
            { reloadAction() },
            { onReloadClicked(it) }
        )
    }

    private fun reloadAction(): String? {
        return null
    }

    /**
     * The group is hidden before the listener runs, so the prompt disappears even when no listener
     * is set.
     */
    private fun onReloadClicked(it: View) {
        binding.loadingTextGroup.isVisible = false
        listener?.onRetry()
    }

    override var daoId: String = ""

    override var data: Data? = null

    override var listener: RetryListener? = null

    override fun onViewRecycled() {}

    // The reload prompt stays hidden while loading is in progress
    override fun updateData(id: String, data: Data) {
        binding.loadingTextGroup.isVisible = true
        // Destructuring takes only isLoading. For example, Data(true, x) hides the group and
        // Data(false, x) shows it.
        val (isLoading) = data
        if (isLoading) {
            binding.loadingTextGroup.isVisible = false
        } else {
            binding.loadingTextGroup.isVisible = true
        }
    }

    interface RetryListener {
        fun onRetry()
    }

    data class Data(
        val isLoading: Boolean,
        override val statTarget: String
    ) : ViewData
}
