package app.voucher.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.analytics5.ClickTracker
import app.feed.util.LinkifyTransformationMethod
import app.stat2.StatTracker.StatTarget
import app.brarenix.ViewData
import app.binding.VoucherDetailTermsAndConditionsBinding
import com.meltatra.longtunman.common.article.view.normal.SpannableTextView
import dao.DaoDataHolder
import dao.bindData as bindDaoData
import dao.bindListener
import dao.getStatInfo

/**
 * Collapsible voucher terms text. It starts collapsed because Data.isExpand defaults to false.
 */
class TermsAndConditionsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        DaoDataHolder {

    private var listener: Listener? = null
    private var data: Data? = null
    override var daoId: String = ""

    private val binding = VoucherDetailTermsAndConditionsBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        bindMoreClick()
    }

    private fun bindMoreClick() {
        ClickTracker.setDebouncedClickListener(binding.vMore, ::moreClickLabel, ::onMoreClicked)
    }

    private fun moreClickLabel(): String? {
        return null
    }

    // Toggles between the collapsed and expanded terms text
    private fun onMoreClicked(view: View) {
        // The new state is the inverse of the text's current visibility, not of data.isExpand. A
        // tap before any Data is set does nothing.
        data?.let { setExpanded(it, !binding.tvTermsAndConditions.isVisible) }
    }

    /**
     * Keeps the icon's selected state, the stored flag and the text visibility in step. The flag
     * is written into the Data object itself, so binding that same instance again restores the
     * user's choice.
     */
    private fun setExpanded(data: Data, expanded: Boolean) {
        binding.ivMore.isSelected = expanded
        data.isExpand = expanded
        binding.tvTermsAndConditions.isVisible = expanded
    }

    override fun bindData(id: String, data: ViewData) {
        bindDaoData(id, data)
    }

    fun bindTermsData(id: String, data: Data) {
        binding.tvTermsAndConditions.bindData(
                id,
                SpannableTextView.SpannableData(
                        displayText = data.termsAndConditions,
                        linkTransformationMethodData = LinkifyTransformationMethod.OriginalTextData(data.termsAndConditions),
                        statTarget = data.statTarget
                )
        )
        binding.tvTermsAndConditions.isVisible = data.isExpand
        // Re-applies the stored expand state so a reused view shows the last chosen state rather
        // than the previous item's.
        setExpanded(data, data.isExpand)
    }

    override fun getListener() = listener

    override fun setListener(listener: Any?) {
        // A listener of another type throws ClassCastException. Null is accepted.
        this.listener = listener as Listener?
    }

    override fun getData() = data

    override fun setData(data: ViewData?) {
        this.data = data as Data?
    }

    override fun onViewRecycled() {

    }

    override fun setupViewListener(listener: Any?) {
        setupViewListener(listener as Listener)
    }

    fun setupViewListener(listener: Listener) {
        bindListener(listener)
        binding.tvTermsAndConditions.setupViewListener(listener)
    }

    override fun statCollectStatTarget(): StatTarget {
        return getStatInfo()
    }


    override fun updateData(id: String, data: ViewData) {
        // Only this view's Data is accepted. Any other ViewData throws ClassCastException.
        bindTermsData(id, data as Data)

    }

    interface Listener : SpannableTextView.LinkClickListener

    data class Data(
            val termsAndConditions: String,
            var isExpand: Boolean = false,
            override val statTarget: String,
    ) : ViewData
}
