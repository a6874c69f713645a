package app.boost

import app.boost.ui.BoostSponsorView
import app.boost.ui.PhoneNumberView
import app.boost.ui.WebsiteItemView
import app.schema.SponsorPurchaseCtaAction
import com.meltatra.longtunman.feature.sponsor.selectObjective.view.RenriNexAccountHeaderView
import validation.FieldError

/**
 * The boost action screen as the listener of its rows (RenriNexAdapter hands it to each): the
 * account header, page, phone and website rows call their own listener members, which reach the
 * screen's under the names it gives them.
 */
interface BoostCreateListener :
    RenriNexAccountHeaderView.Listener,
    BoostSponsorView.ActionListener,
    PhoneNumberView.PhoneNumberListener,
    WebsiteItemView.WebsiteListener {

    fun onBoostSubmitted()

    fun onBoostActionChanged(boostActionEnum: SponsorPurchaseCtaAction)

    fun resolveAction(boostActionEnum: SponsorPurchaseCtaAction, value: String): FieldError?

    fun launchCountryPicker(boostActionEnum: SponsorPurchaseCtaAction)

    fun onFocusChanged(isFocus: Boolean)

    override fun onBusinessNameClicked() = onBoostSubmitted()

    override fun onAction(action: SponsorPurchaseCtaAction) = onBoostActionChanged(action)

    override fun onBoostClicked(boostActionEnum: SponsorPurchaseCtaAction) = onBoostActionChanged(boostActionEnum)

    override fun onSecondaryAction(action: SponsorPurchaseCtaAction) = launchCountryPicker(action)

    override fun onValidate(action: SponsorPurchaseCtaAction, value: String): FieldError? = resolveAction(action, value)

    override fun onBoostValue(boostActionEnum: SponsorPurchaseCtaAction, value: String): FieldError? =
        resolveAction(boostActionEnum, value)

    override fun onFocusChange(hasFocus: Boolean) = onFocusChanged(hasFocus)

    override fun onCheckChanged(isCheck: Boolean) = onFocusChanged(isCheck)
}
