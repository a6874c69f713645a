package app.authen.validation

import android.view.View
import java.util.Calendar

class BirthDateValidator(view: View? = null) : FieldValidator(view) {

    public override fun evaluate(`object`: Any?): ValidationResult {
        // Null is accepted here, unlike in the other validators.
        val data = `object` as Calendar?
        return validateDate(data)
    }

    private fun calculateAge(birthday: Calendar): Int {
        val today = Calendar.getInstance()
        // Calculate age count base on birthday calendar depending year.
        var age = today[Calendar.YEAR] - birthday[Calendar.YEAR]
        // If today's month and day come before the birthday's month and day then age - 1 else remain age.
        if (today[Calendar.MONTH] < birthday[Calendar.MONTH] ||
            (today[Calendar.MONTH] == birthday[Calendar.MONTH] &&
                today[Calendar.DAY_OF_MONTH] < birthday[Calendar.DAY_OF_MONTH])
        ) {
            // For example, a year difference of 13, with today in April and the birthday in
            // July, gives 12.
            age -= 1
        }

        return age
    }

    protected fun validateDate(birthday: Calendar?): ValidationResult {
        return when (birthday) {
            // A missing birthday is scored as age -1, so it fails with the age error message.
            null -> AgeValidator().validate(-1)
            else -> calculateAge(birthday)
                .let {
                    AgeValidator().validate(it)
                }
        }
    }
}
