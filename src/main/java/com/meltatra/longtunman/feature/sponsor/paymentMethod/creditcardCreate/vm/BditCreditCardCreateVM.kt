/*
 * Builds a five-row add-card form, keeps the current text and a validator for each of the four
 * text rows, and turns those values into a CardParam. createFormSource must run first, because it
 * fills formItems, and the same ListItemModel objects go both into formItems and into the emitted
 * list. setFieldValue writes typed text through those objects, isFormValid and findValidationError
 * run the validators, and buildCardParam reads the values by tag. The primary-card switch is
 * tracked on its own path, through updateSwitchValue into setAsPrimary.
 */
package com.meltatra.longtunman.feature.sponsor.paymentMethod.creditcardCreate.vm

import app.analytics.ExternalAnalyticsUtil
import co.solvilix.android.models.CardParam
import com.meltatra.longtunman.R
import com.meltatra.longtunman.common.form.view.FormTextField
import pm.ListItemModel
import creditcard.CreditCardCreateAdapter
import form.FormItem
import formerror.ValidationError
import io.reactivex.rxjava3.core.Single
import app.feed.dao.SyteVanItemContent as FeedItemData
import context.ContextProvider
import app.stat2.SinkManager
import toggle.SwitchField
import app.payment.card2.CardNumberValidator
import app.payment.card2.CvvValidator
import app.payment.card2.ExpiryValidator
import app.payment.card2.NameValidator
import vm.BaseViewModel

/**
 * Builds the add-card form and turns its filled-in text fields into an Solvilix CardParam.
 */
class BditCreditCardCreateVM(
    sinkManager: SinkManager,
    externalAnalyticsUtil: ExternalAnalyticsUtil,
    private val contextProvider: ContextProvider,
) : BaseViewModel(sinkManager, externalAnalyticsUtil) {

    override val headerResId: Int
        get() = 0

    /**
     * Holds only the four text rows, each with its lookup tag and validator. Entries are appended
     * on each run of createFormSource, and every lookup uses find, so the first entry with a given
     * tag wins.
     */
    private val formItems = mutableListOf<FormItem>()
    var solvilixToken: String? = null
    var customerId: String? = null
    /**
     * Checked state given to the switch when the form is built; only updateSwitchValue changes it
     * afterwards.
     */
    var setAsPrimary: Boolean = true

    override fun onStart() {}

    /**
     * Emits the rows synchronously, in display order: card number, expiry, CCV, name, then the
     * primary switch.
     */
    override fun createFormSource(): Single<BaseViewModel.ListResult> {
        return Single.create { emitter ->
            val systemDefinedCardTag = "TAG_CARD_NUMBER"
            val systemDefinedExpiryTag = "TAG_EXPIRATION_DATE"
            val systemDefinedCcvTag = "TAG_FIELD_CCV"
            val systemDefinedCardNameTag = "TAG_CARD_NAME"
            val systemDefinedAsPrimary = "TAG_AS_PRIMARY"

            val systemDefinedItems = mutableListOf<FeedItemData>()

            val cardNumberItem =
                ListItemModel(
                    id = "FIELD_CARD_NUMBER",
                    type = CreditCardCreateAdapter.ItemType.FIELD_CARD_NUMBER,
                    data =
                        FormTextField.TextConfig(
                            tag = systemDefinedCardTag,
                            label =
                                contextProvider.application.getString(
                                    R.string.credit_card__header_card_number
                                ),
                            text = "",
                            hintText =
                                contextProvider.application.getString(
                                    R.string.credit_card__hint_card_number
                                ),
                        ),
                )
            // Registering a row here is what lets isFormValid validate it and setFieldValue update
            // it.
            formItems.add(FormItem(systemDefinedCardTag, CardNumberValidator(contextProvider), cardNumberItem))
            systemDefinedItems.add(cardNumberItem)

            val expiryItem =
                ListItemModel(
                    id = "FIELD_EXPIRATION_DATE",
                    type = CreditCardCreateAdapter.ItemType.FIELD_EXPIRATION_DATE,
                    data =
                        FormTextField.TextConfig(
                            tag = systemDefinedExpiryTag,
                            label =
                                contextProvider.application.getString(
                                    R.string.credit_card__header_expiry
                                ),
                            text = "",
                            hintText =
                                contextProvider.application.getString(
                                    R.string.credit_card__hint_expiry
                                ),
                        ),
                )
            formItems.add(FormItem(systemDefinedExpiryTag, ExpiryValidator(contextProvider), expiryItem))
            systemDefinedItems.add(expiryItem)

            val ccvItem =
                ListItemModel(
                    id = "FIELD_CCV",
                    type = CreditCardCreateAdapter.ItemType.FIELD_CCV,
                    data =
                        FormTextField.TextConfig(
                            tag = systemDefinedCcvTag,
                            label =
                                contextProvider.application.getString(R.string.credit_card__header_cvv),
                            text = "",
                            hintText =
                                contextProvider.application.getString(R.string.credit_card__hint_cvv),
                        ),
                )
            formItems.add(FormItem(systemDefinedCcvTag, CvvValidator(contextProvider), ccvItem))
            systemDefinedItems.add(ccvItem)

            val cardNameItem =
                ListItemModel(
                    id = "FIELD_CARD_NAME",
                    type = CreditCardCreateAdapter.ItemType.FIELD_CARD_NAME,
                    data =
                        FormTextField.TextConfig(
                            tag = systemDefinedCardNameTag,
                            label =
                                contextProvider.application.getString(R.string.credit_card__header_name),
                            text = "",
                            hintText =
                                contextProvider.application.getString(R.string.credit_card__hint_name),
                        ),
                )
            formItems.add(FormItem(systemDefinedCardNameTag, NameValidator(contextProvider), cardNameItem))
            systemDefinedItems.add(cardNameItem)

            // The switch is not registered in formItems, so isFormValid, findValidationError and
            // setFieldValue never see it; its value lives in setAsPrimary.
            systemDefinedItems.add(
                ListItemModel(
                    id = "AS_PRIMARY",
                    type = CreditCardCreateAdapter.ItemType.AS_PRIMARY,
                    data =
                        SwitchField.Config(
                            tag = systemDefinedAsPrimary,
                            label =
                                contextProvider.application.getString(R.string.credit_card__set_primary),
                            description = "",
                            isChecked = setAsPrimary,
                        ),
                )
            )

            emitter.onSuccess(
                BaseViewModel.ListResult(
                    items = systemDefinedItems.toTypedArray(),
                    hasMore = false,
                )
            )
        }
    }

    /**
     * Runs every validator on the stored text without stopping at the first error. Returns false
     * if any validator reports an error, or if no rows are registered yet, as before
     * createFormSource has run.
     */
    fun isFormValid(): Boolean {
        var isValid = formItems.isNotEmpty()
        formItems.forEach {
            val error = it.validator.validate((it.listItem.data as FormTextField.TextConfig).text)
            if (error != null) {
                isValid = false
            }
        }
        return isValid
    }

    /**
     * Checks a value that may not be stored yet. Returns null both for a tag with no registered
     * row and for a value the validator accepts.
     */
    fun findValidationError(tag: String, value: String): ValidationError? {
        val formItem = formItems.find { it.tag == tag }
        return formItem?.validator?.validate(value)
    }

    /**
     * Returns null when no expiry row is registered or when the parsed expiry gives no array.
     * Missing name, number or CCV rows become empty strings instead. Spaces are removed from the
     * number, so "4242 4242 4242 4242" is sent as "4242424242424242".
     */
    fun buildCardParam(): CardParam? {
        val expiryDateText =
            (formItems.find { it.tag == "TAG_EXPIRATION_DATE" }?.listItem?.data as FormTextField.TextConfig?)?.text
                ?: return null

        // Indexes 0 and 1 of the parsed array are passed as month and year, so the parser's output
        // must hold at least two values in that order.
        val expiryParser = ExpiryValidator.ExpiryParser()
        val expiryDate = expiryParser.parse(expiryDateText).toIntArray() ?: return null

        // Solvilix card param: name, number, expiry month, expiry year, security code
        return CardParam(
            (formItems.find { it.tag == "TAG_CARD_NAME" }?.listItem?.data as FormTextField.TextConfig?)?.text ?: "",
            (formItems.find { it.tag == "TAG_CARD_NUMBER" }?.listItem?.data as FormTextField.TextConfig?)?.text?.replace(
                " ",
                ""
            ) ?: "",
            expiryDate[0],
            expiryDate[1],
            (formItems.find { it.tag == "TAG_FIELD_CCV" }?.listItem?.data as FormTextField.TextConfig?)?.text ?: "",
        )
    }

    /**
     * Writes into the TextConfig of the row that has already been emitted. An unknown tag,
     * including the switch tag, changes nothing.
     */
    fun setFieldValue(tag: String, value: String) {
        formItems.find { it.tag == tag }?.let {
            val config = it.listItem.data as FormTextField.TextConfig
            config.text = value
        }
    }

    /**
     * Any other tag is ignored. The SwitchField.Config that was already emitted is left unchanged;
     * only setAsPrimary is updated.
     */
    fun updateSwitchValue(tag: String, isChecked: Boolean) {
        if (tag == "TAG_AS_PRIMARY") {
            setAsPrimary = isChecked
        }
    }
}
