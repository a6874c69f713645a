/*
 * Static phone-number helpers built on libphonenumber's PhoneNumberUtil, plus region detection
 * from the SIM and flag rendering. The parsing helpers share one pattern: parse, check validity,
 * and return null or false on an invalid number or a NumberParseException instead of throwing.
 * Region codes flow between them: detectSimRegion picks one, toDialingCode and regionToFlagEmoji
 * turn it into a prefix or a flag, and isValidNumber and formatE164 parse input against it.
 */
package app.auth.flow

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber

abstract class PhoneNumberUtils {

    companion object {

        /**
         * Returns the calling code as digits, e.g. "44", only for a number that parses and is
         * valid.
         */
        fun getCountryCode(phoneNumber: String): String? {
            return try {
                val pUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                val numberProto = pUtil.parse(phoneNumber, "")
                if (pUtil.isValidNumber(numberProto)) {
                    numberProto.countryCode.toString()
                } else null
            } catch (e: NumberParseException) {
                null
            }
        }

        /**
         * The main region of the number's country code ("66" gives "TH"), or null as getCountryCode.
         */
        fun getRegionCode(phoneNumber: String): String? =
            getCountryCode(phoneNumber)?.let { PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(it.toInt()) }

        /**
         * Returns the national significant number, which is digits only, without the country code
         * or a national prefix, under the same validity rule as getCountryCode.
         */
        fun formatNationalNumber(phoneNumber: String): String? {
            return try {
                val pUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                val numberProto = pUtil.parse(phoneNumber, "")
                if (pUtil.isValidNumber(numberProto)) {
                    pUtil.getNationalSignificantNumber(numberProto)
                } else null
            } catch (e: NumberParseException) {
                null
            }
        }

        fun isValidNumber(region: String, phoneNumber: String): Boolean {
            return try {
                val pUtil: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                // The region supplies the country code when the input has no leading plus.
                pUtil.isValidNumber(pUtil.parse(phoneNumber, region))
            } catch (e: NumberParseException) {
                false
            }
        }

        /**
         * On success, the result is "+", then the country code and the national digits with no
         * spacing; failures print to stderr and return null.
         */
        fun formatE164(region: String, phoneNumberInput: String): String? {
            // Libphonenumber
            return try {
                val pUtl: PhoneNumberUtil = PhoneNumberUtil.getInstance()
                val phoneNum: Phonenumber.PhoneNumber = pUtl.parse(phoneNumberInput, region)
                if (pUtl.isValidNumber(phoneNum)) {
                    pUtl.format(phoneNum, PhoneNumberUtil.PhoneNumberFormat.E164)
                } else {
                    System.err.println("Number is invalid")
                    null
                }
            } catch (e: NumberParseException) {
                System.err.println("NumberParseException was thrown: $e")
                null
            }
        }

        fun toDialingCode(region: String): String {
            val util = PhoneNumberUtil.getInstance()
            // "TH" gives "+66"; a region the library does not know gives "+0".
            return "+${util.getCountryCodeForRegion(region)}"
        }

        /**
         * Returns the SIM's country code in upper case, or [initRegion] when none is available.
         */
        fun detectSimRegion(context: Context, initRegion: String): String {
            val service = context.getSystemService(Context.TELEPHONY_SERVICE)
            val tm = service as TelephonyManager

            // Check sim count and that the sim country is not blank
            val simCount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) tm.activeModemCount else tm.phoneCount
            // The modem count comes from activeModemCount on API 30 and up and from phoneCount
            // before that; with a positive count and a non-blank ISO code such as "th", the code
            // is returned upper-cased as "TH".
            if (simCount > 0
                && !tm.simCountryIso.isNullOrBlank()
            ) return tm.simCountryIso.uppercase()

            return initRegion
        }

        fun regionToFlagEmoji(region: String): String {
            // Shifts each ASCII letter into the regional indicator symbol range
            val offset = 0x1F1E6 - 0x41
            // Expects two uppercase ASCII letters: for "TH", 'T' 0x54 becomes 0x1F1F9 and 'H' 0x48
            // becomes 0x1F1ED, two regional indicators that render as one flag.
            val firstLetter = region.codePointAt(0) + offset
            val secondLetter = region.codePointAt(1) + offset
            return String(Character.toChars(firstLetter)) + String(Character.toChars(secondLetter))
        }

    }

    data class DefaultRegion(val region: String) {
    }

}
