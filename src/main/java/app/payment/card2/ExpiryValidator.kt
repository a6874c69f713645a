/*
 * Parses and formats a card expiry typed as month and two-digit year. ExpiryParser turns raw text
 * into a ParsedExpiry, which both the validator and the watcher use: the validator accepts it when
 * isValid holds, and the watcher rewrites the field with its toString form, such as 12/25. The
 * watcher also carries a deleted slash's position from beforeTextChanged to afterTextChanged so
 * backspacing over it works.
 */
package app.payment.card2

import android.text.Editable
import android.text.TextWatcher
import context.ContextProvider
import validation.FieldError
import validation.Validator
import com.meltatra.longtunman.R
import format.zeroPad

class ExpiryValidator(
    private val contextProvider: ContextProvider
) : Validator {

    private val parser = ExpiryParser()

    override fun validate(value: Any?): FieldError? {
        return validateText(value as String)
    }

    fun validateText(value: String): FieldError? {
        val parsed = parser.parse(value)
        // Only the parsed form is judged, so separators and extra characters don't matter; no
        // comparison with the current date is made.
        return if (value.isEmpty() || !parsed.isValid) {
            ExpiryError(contextProvider)
        } else {
            null
        }
    }

    class ExpiryParser {

        class ParsedExpiry(private val month: String?, private val year: String?) {
            private val validMonth: Int?
                get() {
                    val month = month ?: return null
                    val monthInt = month.toIntOrNull() ?: return null
                    return if (monthInt in 1..12) monthInt else null
                }

            private val validYear: Int?
                get() {
                    return year?.toIntOrNull()
                }

            /**
             * Gives month and year as numbers, or null when the month is outside 1 to 12 or the
             * year isn't numeric.
             */
            fun toIntArray(): Array<Int>? {
                val month = validMonth
                val year = validYear
                if (month == null || year == null) {
                    return null
                }

                return arrayOf(month, year)
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ParsedExpiry) return false

                if (month != other.month) return false
                if (year != other.year) return false

                return true
            }

            override fun hashCode(): Int {
                var result = month?.hashCode() ?: 0
                result = 31 * result + (year?.hashCode() ?: 0)
                return result
            }

            /**
             * Months 0 and 1 may still gain a second digit, so no slash is added until a year
             * exists; other months get a trailing slash at once, so 4 shows as 4/.
             */
            override fun toString(): String {
                val month = month ?: return ""
                return when (month) {
                    "0", "1" -> month + if (year == null) "" else "/$year"
                    else -> "$month/${year ?: ""}"
                }
            }

            val isValid: Boolean
                get() {
                    val month = month?.toIntOrNull() ?: return false
                    if (month < 1 || month > 12) {
                        return false
                    }

                    val year = year
                    // The parser keeps at most two year digits, so this asks for exactly two.
                    if (year == null || year.length != 2) {
                        return false
                    }

                    return true
                }
        }

        /**
         * Digits build the month while it stays at most 12; the first digit that would push it
         * past 12 starts the year, and any non-digit clears the year and marks separation if a
         * month exists. For 1225: 1, then 12, then 2 overflows to year 2, then year 25.
         */
        fun parse(text: String): ParsedExpiry {
            var mm: Int? = null
            var yy: String? = null
            var mmDigitCount = 0
            var separated = false
            for (c in text) {
                val cInt = c.toString().toIntOrNull()
                if (cInt != null) {
                    if (separated) {
                        if ((yy ?: "").length < 2) {
                            yy = (yy ?: "") + c
                        }
                    } else {
                        val newMM = (mm ?: 0) * 10 + cInt
                        if (newMM <= 12) {
                            mm = newMM
                            mmDigitCount += 1
                        } else {
                            // A digit that cannot extend the month starts the year
                            yy = (yy ?: "") + c
                            separated = true
                        }
                    }
                } else {
                    yy = ""
                    separated = mm != null
                }
            }
            // 05 keeps its zero when typed with two digits, while a lone 5 stays unpadded.
            val validMMText: String? = if (mmDigitCount == 2) {
                mm?.zeroPad(2)
            } else {
                mm?.toString()
            }
            return ParsedExpiry(validMMText, yy)
        }
    }

    class ExpiryFormatWatcher : TextWatcher {
        private val parser = ExpiryParser()
        private var slashIndex = -1

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            if (s == null) {
                return
            }
            var inputText = s.toString()

            val slashIndex = slashIndex
            if (slashIndex >= 0) {
                // slashIndex points at the character before the removed slash; dropping it stops
                // reparsing from restoring the slash. For 12/ with backspace, text 12 loses index
                // 1, giving 1.
                inputText = inputText.removeRange(slashIndex, slashIndex + 1).toString()
                this.slashIndex = -1
            }

            val parsed = parser.parse(inputText)
            // Clearing and inserting fire this method again; returning when the text already
            // matches ends that loop.
            if (s.toString() == parsed.toString()) {
                return
            }
            s.clear()
            s.insert(0, parsed.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            if (s == null) {
                return
            }
            // Deleting the '/' also removes the character before it
            if (count == 1 && after == 0 && s[start] == '/') {
                // At start 0 this stays -1 and nothing extra is removed.
                slashIndex = start - 1
            }
        }
    }

    companion object {

        fun createWatcher(): TextWatcher = ExpiryFormatWatcher()
    }

    class ExpiryError(private val contextProvider: ContextProvider) : FieldError {

        override val message: String get() {
            return contextProvider.context.getString(R.string.credit_card__error_expiry)
        }
    }
}
