/*
 * Keeps the add-card form's typed values by tag, checks them with one validator per text field and
 * turns them into the card for the payment gateway. Callers store each change through
 * updateStringField or updateBooleanField, and createObservable builds the five rows from those
 * stored values, so a rebuilt list shows what was already typed. isFormComplete decides whether
 * the form may be sent, and buildCardParam reads the same map. The wallet and business ids are
 * only held here for the caller.
 */
package cardinput

import app.analytics.EventTracker
import app.base.BaseListViewModel
import app.feed9.FeedSingleDao
import app.payment.card2.CardNumberValidator
import app.payment.card2.CvvValidator
import app.payment.card2.ExpiryValidator
import app.payment.card2.NameValidator
import app.stat2.SinkManager
import app.ui.option.AsPrimaryCheckBox
import co.solvilix.android.models.CardParam
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import context.ContextProvider
import io.reactivex.rxjava3.core.Single
import payment.cardform.CardFormAdapter.CardFieldType
import validation.FieldError

/**
 * The add-card form of a wallet (and the business that pays from it): its rows (number, expiry,
 * security code, name and the primary-card box) in one page, the values typed into them, their
 * checks, and the card they make for the payment gateway.
 */
class CardPresenter(
    private val contextProvider: ContextProvider,
    sinkManager: SinkManager,
    externalAnalyticsUtil: EventTracker,
) : BaseListViewModel(sinkManager, externalAnalyticsUtil) {

    /**
     * Held for the caller through the getters; nothing else in this class reads either id.
     */
    private var walletId: String? = null
    private var businessId: String? = null
    /**
     * Starts true, so the primary-card box is first shown ticked; only updateBooleanField with
     * TAG_AS_PRIMARY changes it.
     */
    private var setAsDefault = true
    /**
     * Text by field tag. A tag never typed into is absent and is read as an empty string
     * everywhere below.
     */
    private val values = mutableMapOf<String, String>()

    /**
     * One check per text field, keyed by the same tags as the rows; a check answers null for a
     * valid value. These keys alone decide which fields isFormComplete requires.
     */
    private val validators = mapOf(
        TAG_CARD_NUMBER to CardNumberValidator(contextProvider)::validateText,
        TAG_EXPIRATION_DATE to ExpiryValidator(contextProvider)::validateText,
        TAG_FIELD_CCV to CvvValidator(contextProvider)::validateText,
        TAG_CARD_NAME to NameValidator(contextProvider)::validateText,
    )

    fun setWalletId(walletId: String?) {
        this.walletId = walletId
    }

    fun getWalletId(): String? = walletId

    fun setBusinessId(businessId: String?) {
        this.businessId = businessId
    }

    fun getBusinessId(): String? = businessId

    fun isSetAsDefault(): Boolean = setAsDefault

    fun updateStringField(tag: String, value: String) {
        values[tag] = value
    }

    fun updateBooleanField(tag: String, value: Boolean) {
        // Any other tag is ignored, since the box is the only boolean row.
        if (tag == TAG_AS_PRIMARY) setAsDefault = value
    }

    /** An unknown tag has no check, the same as a valid value. */
    fun validateField(tag: String, value: String): FieldError? = validators[tag]?.invoke(value)

    /**
     * A field never touched is checked as "", so it blocks completion exactly when its validator
     * rejects empty text.
     */
    fun isFormComplete(): Boolean = validators.all { (tag, validate) -> validate(values[tag].orEmpty()) == null }

    /** Null while the expiry can't be read; the number goes without the spaces it is shown with. */
    fun buildCardParam(): CardParam? {
        // A null parse result ends the build, so the caller gets no card until the expiry reads as
        // numbers.
        val expiry = ExpiryValidator.ExpiryParser().parse(values[TAG_EXPIRATION_DATE].orEmpty()).toIntArray() ?: return null
        return CardParam(
            values[TAG_CARD_NAME].orEmpty(),
            values[TAG_CARD_NUMBER].orEmpty().replace(" ", ""),
            expiry[0],
            expiry[1],
            values[TAG_FIELD_CCV].orEmpty(),
        )
    }

    override fun getInitialCount(): Int = 0

    override fun cancelRequests() {}

    /**
     * fromCallable runs on each subscription, so the rows carry the values stored at that moment.
     */
    override fun createObservable(): Single<LoadNextResult> = Single.fromCallable {
        val context = contextProvider.context
        // Each text row is keyed by its field type's name and shows its stored text, or an empty
        // field.
        fun field(type: CardFieldType, tag: String, label: Int, hint: Int) = FeedSingleDao(
            type.name,
            type,
            FormTextField.Data(tag, context.getString(label), value = values[tag].orEmpty(), hint = context.getString(hint)),
            FEED_ID,
        )
        LoadNextResult(
            arrayOf(
                field(CardFieldType.FIELD_CARD_NUMBER, TAG_CARD_NUMBER, R.string.credit_card__header_card_number, R.string.credit_card__hint_card_number),
                field(CardFieldType.FIELD_EXPIRATION_DATE, TAG_EXPIRATION_DATE, R.string.credit_card__header_expiry, R.string.credit_card__hint_expiry),
                field(CardFieldType.FIELD_CCV, TAG_FIELD_CCV, R.string.credit_card__header_cvv, R.string.credit_card__hint_cvv),
                field(CardFieldType.FIELD_CARD_NAME, TAG_CARD_NAME, R.string.credit_card__header_name, R.string.credit_card__hint_name),
                FeedSingleDao(
                    CardFieldType.AS_PRIMARY.name,
                    CardFieldType.AS_PRIMARY,
                    AsPrimaryCheckBox.Data(TAG_AS_PRIMARY, context.getString(R.string.credit_card__set_primary), setAsDefault),
                    FEED_ID,
                ),
            ),
            false,
        )
    }

    companion object {
        const val TAG_CARD_NUMBER = "TAG_CARD_NUMBER"
        const val TAG_EXPIRATION_DATE = "TAG_EXPIRATION_DATE"
        const val TAG_FIELD_CCV = "TAG_FIELD_CCV"
        const val TAG_CARD_NAME = "TAG_CARD_NAME"
        const val TAG_AS_PRIMARY = "TAG_AS_PRIMARY"
        /**
         * Every row of the form shares this one feed id.
         */
        private const val FEED_ID = "::NoFeedId::"
    }
}
