/*
 * Maps a detected card brand to the drawable shown in the card number field; brands without an
 * icon here give null.
 */
package app.payment.card2

import co.solvilix.android.models.CardBrand
import com.meltatra.longtunman.R

object CardBrandIcons {

    fun brandIcon(brand: CardBrand): Int? = when (brand) {
        CardBrand.VISA -> R.drawable.ic_form_card_visa
        CardBrand.MASTERCARD -> R.drawable.ic_form_card_mastercard
        CardBrand.JCB -> R.drawable.ic_form_card_jcb
        else -> null
    }
}
