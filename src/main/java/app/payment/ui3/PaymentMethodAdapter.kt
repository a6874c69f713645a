/*
 * Creates the row views for a payment-method list. createItemViewHolder maps each view type to a
 * PaymentRowType by its ordinal, builds and configures the matching view, and wraps every kind in
 * a FooterViewHolder. The class holds no row data and binds nothing itself.
 */
package app.payment.ui3

import android.text.InputType
import android.view.ViewGroup
import androidx.core.view.updatePadding
import app.adapter3.DaoListManager
import app.billing.view.BillingItemView
import app.executor2.AppExecutors
import app.listener.ViewListener
import app.payment2.AddCardView
import app.payment2.CardView2
import app.payment2.PrimaryCardView
import app.ui.grouped.FooterViewHolder
import app.ui.grouped.StatefulViewHolder
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.base.view.SectionHeaderView
import com.meltatra.longtunman.common.base.view.SectionHeaderView.Config
import com.meltatra.longtunman.common.form.view.FormTextField

class PaymentMethodAdapter(
    appExecutors: AppExecutors,
    viewListener: ViewListener
) : DaoListManager(appExecutors, viewListener) {

    /**
     * Holds a color resource id, not a resolved color value.
     */
    override var backgroundColor: Int = R.color.containerSecondary

    /**
     * A view type is the ordinal of one of these constants, so reordering or inserting constants
     * changes which view an existing view type number creates.
     */
    enum class PaymentRowType {
        VOUCHER_DETAIL, CREDIT_CARD, PROMPT_PAY, ADD_PAYMENT_METHOD, ADDITIONAL_INFO, HEADER;
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): StatefulViewHolder {
        val context = parent.context
        // Indexing values() throws ArrayIndexOutOfBoundsException for a view type outside 0 to 5.
        // For example, view type 4 gives ADDITIONAL_INFO and a text field.
        return when (PaymentRowType.values()[viewType]) {
            PaymentRowType.VOUCHER_DETAIL -> {
                BillingItemView(context).apply {
                    // getDimensionPixelSize converts the dimension to whole pixels, and only
                    // voucher rows get this extra bottom space.
                    updatePadding(bottom = context.resources.getDimensionPixelSize(R.dimen.default_spacing_8))
                }.let(::FooterViewHolder)
            }
            PaymentRowType.CREDIT_CARD -> CardView2(context).let(::FooterViewHolder)
            PaymentRowType.PROMPT_PAY -> PrimaryCardView(context).let(::FooterViewHolder)
            PaymentRowType.ADD_PAYMENT_METHOD -> AddCardView(context).let(::FooterViewHolder)
            PaymentRowType.ADDITIONAL_INFO -> FormTextField(context).apply {
                // Editable free text that wraps onto at most 6 lines.
                setConfig(
                    FormTextField.Config(
                        inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                        maxLine = 6,
                        paddingTop = R.dimen.default_corner_radius_8
                    )
                )
            }.let(::FooterViewHolder)
            PaymentRowType.HEADER -> SectionHeaderView(context).apply {
                // Header rows get their top padding from default_spacing_6 through the view's
                // config rather than through updatePadding.
                config = Config(paddingTopRes = R.dimen.default_spacing_6)
            }.let(::FooterViewHolder)
        }
    }
}
