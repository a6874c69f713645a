package locale.sort

import com.google.i18n.phonenumbers.PhoneNumberUtil
import java.util.Locale

/**
 * The countries the country picker lists: every region the phone number library can dial, each
 * with its calling code as the priority, in country-name order.
 */
internal class CountryStore private constructor() {

    private val regions: ArrayList<LocaleSortKey> by lazy {
        val phoneNumberUtil = PhoneNumberUtil.getInstance()
        ArrayList(
            phoneNumberUtil.supportedRegions
                .map { LocaleSortKey(Locale("", it), phoneNumberUtil.getCountryCodeForRegion(it)) }
                .sorted()
        )
    }

    fun getCountries(): ArrayList<LocaleSortKey>? = regions

    companion object {
        private val instance = CountryStore()

        fun getInstance(): CountryStore = instance
    }
}
