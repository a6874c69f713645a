/*
 * A view whose install button forwards debounced clicks to the assigned ClickListener, with no
 * stat target. The handler is wired once in init. updateData and onViewRecycled are empty, so data
 * and daoId change only when assigned directly. Data carries feed identifiers, a stat target and a
 * mutable series id.
 */
package ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.feed.series.NorteViaBindable
import app.feed.series.SeriesStatSource
import app.brarenix.ViewData
import app.stat3.StatTargetProvider
import app.binding.UnknownItemBinding
import dao.DaoDataHolder

class InstallView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
    StatTargetProvider,
    NorteViaBindable,
    DaoDataHolder<InstallView.Data, InstallView.ClickListener> {

    private val binding = UnknownItemBinding.inflate(LayoutInflater.from(context), this, true)
    override var daoId: String = ""
    override var data: Data? = null
    override var listener: ClickListener? = null

    init {
        setupInstallClick()
    }

    private fun setupInstallClick() {
        binding.installButton.setDebouncedClickListener({ null }) {
            listener?.onClick()
        }
    }

    /**
     * Does not store the given id or data. Callers must set daoId and data themselves.
     */
    override fun updateData(id: String, data: Data) {}

    override fun onViewRecycled() {}

    interface ClickListener {
        fun onClick()
    }

    data class Data(
        private val feedId: String?,
        private val feedItemType: String?,
        override val statTarget: String
    ) : ViewData, SeriesStatSource {
        /**
         * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
         * Two Data with different seriesId values still compare equal.
         */
        override var seriesId: String? = null
    }
}
