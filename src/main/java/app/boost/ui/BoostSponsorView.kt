/*
 * Shows one selectable boost call-to-action row. bindSponsor sets the title from the action's text
 * resource and shows or hides the description and check icon according to isCheck. Clicks on the
 * container are debounced and reported to the ActionListener with the row's action. Binding
 * through updateData does not store the Data, so the data property must be set for a click to
 * reach the listener.
 */
package app.boost.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.analytics5.setDebouncedClickListener
import app.binding.BoostActionPageBinding
import app.countrypicker2.SponsorPageActions
import app.schema.SponsorPurchaseCtaAction
import app.sponsor.boost.BoostActionMapper
import app.brarenix.ViewData
import com.meltatra.longtunman.R
import dao.DaoDataHolder

/**
 * Selectable boost action row that shows the send-message description when checked.
 */
class BoostSponsorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle),
    DaoDataHolder<BoostSponsorView.Data, BoostSponsorView.ActionListener> {

    private val binding = BoostActionPageBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    data class Data(
        val pageState: SponsorPageActions.PageState,
        val boostActionEnum: SponsorPurchaseCtaAction,
        val isCheck: Boolean,
        override val statTarget: String = "::NoStatTarget::"
    ) : ViewData

    interface ActionListener {
        fun onAction(action: SponsorPurchaseCtaAction)
    }

    private var sponsorData: Data? = null
    private var actionListener: ActionListener? = null

    override var daoId = ""
    override var listener: ActionListener?
        get() = actionListener
        set(value) {
            actionListener = value
        }

    override var data: Data?
        get() = sponsorData
        set(value) {
            sponsorData = value
        }

    init {
        setupClickListener()
    }

    private fun setupClickListener() {
        // Passes noTarget, which always yields null, as the second argument of the debounced click
        // registration.
        setDebouncedClickListener(
            binding.vContainer,
            ::noTarget,
            { handleClick() }
        )
    }

    private fun handleClick() {
        // Reads the stored data property, not the last bound value. A click before data is set, or
        // while no listener is set, does nothing.
        sponsorData?.let { data->
            actionListener?.onAction(data.boostActionEnum)
        }
    }

    private fun setupTitle(data: Data) = with(binding) {
        // If the mapper returns no resource id, the title text is set to null, which leaves the
        // title empty.
        titleText.text = BoostActionMapper.getCtaTextRes(data.boostActionEnum)?.let {
            context.getString(it)
        }
    }

    private fun setupDescription(data: Data) = with(binding) {
        descriptionText.visibility = if (data.isCheck) View.VISIBLE else View.GONE
        // The text is formatted with the page name even while it is hidden, so it is already
        // filled in when the row is bound as checked.
        descriptionText.text = context.getString(
            R.string.sponsor__boost_action_cta_send_message_description,
            data.pageState.pageName
        )
    }

    private fun setupCheck(data: Data) = with(binding){
        checkIcon.visibility = if (data.isCheck) View.VISIBLE else View.GONE
    }

    /**
     * The id is not used. The three setup steps touch separate views and do not depend on each
     * other's order.
     */
    fun bindSponsor(id: String, data: Data) {
        setupTitle(data)
        setupDescription(data)
        setupCheck(data)
    }

    companion object {
        private fun noTarget(): String? = null
    }

    override fun onViewRecycled() {
    }

    override fun updateData(id: String, data: Data) = bindSponsor(id, data)
}
