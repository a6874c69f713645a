/*
 * Maps sponsor purchase call-to-action values to their button label string resources and checks
 * the value a sponsor enters for an action. Every check returns null when the value is accepted,
 * or otherwise the string resource id of the error to show. The helpers also wrap an action and
 * its content into BoostActionData, and the object at the end forwards to the same extension
 * functions.
 */
package app.sponsor.boost

import android.util.Patterns

import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.sponsor.selectAction.action.BoostActionData

import app.auth.flow.PhoneNumberUtils

import app.schema.SponsorPurchaseCtaAction
import app.schema.SponsorPurchaseCtaAction.*

import app.feed12.SponsorPurchaseCtaFragment

/**
 * Pairs the receiver action with the given content, which may be null, without checking it.
 */
fun SponsorPurchaseCtaAction.renriNexAction(
    cta: String?
) = BoostActionData(this, cta)

/**
 * The result is a nullable resource id, since UNKNOWN__ has no label and callers must handle null.
 */
fun SponsorPurchaseCtaAction.getCtaTextRes() =
    when (this) {
        visit -> R.string.sponsor__boost_action_cta_visit
        learn_more -> R.string.sponsor__boost_action_cta_learn_more
        read_more -> R.string.sponsor__boost_action_cta_read_more
        contact_us -> R.string.sponsor__boost_action_cta_contact_us
        book_now -> R.string.sponsor__boost_action_cta_book_now
        sign_up -> R.string.sponsor__boost_action_cta_sign_up
        subscribe -> R.string.sponsor__boost_action_cta_subscribe
        download -> R.string.sponsor__boost_action_cta_download
        get_offer -> R.string.sponsor__boost_action_cta_get_offer
        apply_now -> R.string.sponsor__boost_action_cta_apply_now
        send_message -> R.string.sponsor__boost_action_cta_send_message
        call_now -> R.string.sponsor__boost_action_cta_call_now
        UNKNOWN__ -> null
    }

/**
 * Rebuilds the action data from a previously saved call-to-action, using its action and content as
 * they are.
 */
fun SponsorPurchaseCtaFragment.fromBoostRequest() =
    BoostActionData(
        actionEnum = action,
        content = content
    )

/**
 * Returns null for an accepted value or an action with no check. For example, visit with an empty
 * value gives the empty URL error, and visit with text that is not a web URL gives the invalid URL
 * error.
 */
fun SponsorPurchaseCtaAction.validateCtaValue(value: String, country: String?): Int? {
    return when (this) {
        // These ten actions all expect a web address and share the same URL check.
        visit, learn_more, read_more, contact_us, book_now, sign_up, subscribe, download, get_offer, apply_now -> {
            if (value.isNotEmpty()) {
                if (Patterns.WEB_URL.matcher(value).matches()) {
                    null
                } else {
                    R.string.sponsor__boost_action_cta_invalid_url_error
                }
            } else {
                R.string.sponsor__boost_action_cta_empty_url_error
            }
        }

        // Any text, including an empty one, is accepted for send_message.
        send_message -> null

        call_now -> {
            // Without a country the number cannot be checked, so a non-empty value is treated as
            // invalid and an empty value still gets the empty error.
            val isValidPhoneNumber = country != null && PhoneNumberUtils.isValidNumber(country, value)
            if (value.isNotEmpty()) {
                if (isValidPhoneNumber) {
                    null
                } else {
                    R.string.sponsor__boost_action_cta_invalid_tel_error
                }
            } else {
                R.string.sponsor__boost_action_cta_empty_tel_error
            }
        }

        // Unrecognised actions are accepted rather than blocking the form.
        UNKNOWN__ -> null
    }
}

/**
 * The same calls for callers that name the file: BoostActionMapper.getCtaTextRes(...).
 */
object BoostActionMapper {
    fun getCtaTextRes(receiver: SponsorPurchaseCtaAction) =
        receiver.getCtaTextRes()

    fun validateCtaValue(receiver: SponsorPurchaseCtaAction, value: String, country: String?): Int? =
        receiver.validateCtaValue(value, country)
}
