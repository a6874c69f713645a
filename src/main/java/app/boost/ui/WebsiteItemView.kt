/*
 * Renders one boost action row as a title, a check icon and a website text field, and reports the
 * user's actions to a listener. updateData fills the row from a WebsiteData value. The title comes
 * from BoostActionMapper. The check icon and the field show only while isCheck is true. Container
 * clicks, field focus changes and field values go to the WebsiteListener, each tagged with the
 * row's action enum taken from the data property.
 */
package app.boost.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.binding.ViewBoostActionWebBinding
import app.countrypicker2.SponsorPageActions
import validation.FieldError
import app.schema.SponsorPurchaseCtaAction
import app.sponsor.boost.BoostActionMapper
import app.analytics5.setDebouncedClickListener
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import dao.DaoDataHolder

class WebsiteItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr),
    DaoDataHolder<WebsiteItemView.WebsiteData, WebsiteItemView.WebsiteListener>,
    FormTextField.FieldListener {

    /**
     * Inflates with attachToRoot true, so the layout's views become children of this LinearLayout
     * and stay reachable through the binding for the view's lifetime.
     */
    private val webBinding = ViewBoostActionWebBinding.inflate(LayoutInflater.from(context), this, true)

    override var listener: WebsiteListener? = null
    /**
     * The click and validation handlers read this, and they skip their listener calls while it is
     * null; updateData does not assign it.
     */
    override var data: WebsiteData? = null

    init {
        webBinding.edtWebsite.setConfig(
            FormTextField.Config(
                FormTextField.InputStyle.NORMAL, 0, false, true, 0, null, 0, true, false,
                R.dimen.default_spacing_0, R.dimen.default_spacing_0,
                false, false, R.dimen.default_corner_radius_6, R.color.textSecondary,
                R.color.containerSecondary
            )
        )
        // Listeners are wired once at construction, so repeated updateData calls on a recycled row
        // do not stack handlers.
        setupListeners()
    }

    private fun setupListeners() {
        webBinding.edtWebsite.setupViewListener(this)
        webBinding.container.setDebouncedClickListener(viewTag = { null }) {
            data?.also {
                listener?.onBoostClicked(it.boostActionEnum)
            }
        }
        // Both gaining and losing focus are forwarded, with hasFocus passed as the check flag.
        webBinding.edtWebsite.setOnFocusChangeListener { v, hasFocus ->
            listener?.onCheckChanged(hasFocus)
        }
    }

    private fun setupTitle(data: WebsiteData) {
        // If the mapper has no text resource for the action, the title is set to null and appears
        // empty.
        webBinding.tvTitle.text = BoostActionMapper.getCtaTextRes(data.boostActionEnum)?.let { context.getString(it) }
    }

    private fun setupCheck(data: WebsiteData) {
        webBinding.ivCheck.visibility = if (data.isCheck) VISIBLE else GONE
    }

    private fun bindWebsite(tag: String, data: WebsiteData) {
        val webState = data.webState
        // Uses the same isCheck rule as the check icon, so an unchecked row shows neither.
        webBinding.edtWebsite.visibility = if (data.isCheck) VISIBLE else GONE
        webBinding.edtWebsite.bindData(
            id = tag,
            data = FormTextField.Data(
                tag = tag,
                value = webState?.value ?: "",
                hint = context.getString(R.string.edit_page__page_website_hint)
            )
        )
        // The error is applied only when a state exists; a null webState also binds an empty
        // value.
        webState?.also {
            webBinding.edtWebsite.setupError(it.error, true)
        }
    }

    override fun updateData(id: String, data: WebsiteData) {
        // Focus is requested only when the row is both checked and flagged for focus, and this
        // happens before the field's visibility is set in bindWebsite.
        if (data.isCheck && data.isFocus) {
            webBinding.edtWebsite.requestFieldFocus()
        }
        setupTitle(data)
        setupCheck(data)
        bindWebsite(id, data)
    }

    override fun onViewRecycled() {

    }

    override fun onTextChanged2(tag: String, text: String) {}

    /**
     * Every value is pushed to the listener, but the listener's returned error is dropped here, so
     * this path never reports an error.
     */
    override fun validateValue(tag: String, value: String): FieldError? {
        data?.also {
            listener?.onBoostValue(it.boostActionEnum, value)
        }
        return null
    }

    /**
     * Returns the listener's error, or null when data or the listener is missing.
     */
    override fun validateOnFocusLost(tag: String, value: String): FieldError? {
        return data?.let {
            listener?.onBoostValue(it.boostActionEnum, value)
        }
    }

    interface WebsiteListener {
        fun onBoostClicked(boostActionEnum: SponsorPurchaseCtaAction)

        fun onCheckChanged(isCheck: Boolean)

        fun onBoostValue(boostActionEnum: SponsorPurchaseCtaAction, value: String): FieldError?
    }

    data class WebsiteData(
        val webState: SponsorPageActions.WebState?,
        val boostActionEnum: SponsorPurchaseCtaAction,
        var isCheck: Boolean,
        val isFocus: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    override var daoId: String = ""
}
