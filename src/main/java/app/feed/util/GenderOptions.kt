/*
 * Maps the Gender choices offered for editing to localized labels. It keeps two arrays in matching
 * order, so a gender's index in one array gives its label in the other. Both arrays are built on
 * first use and then reused through the shared instance that getInstance returns.
 */
package app.feed.util

import app.injection2.application
import app.schema.Gender
import com.meltatra.longtunman.R

class GenderOptions {
    /**
     * The getters below build a new array on every read. These lazies keep the first result, so
     * the labels are resolved only once per instance.
     */
    private val genderLabelsLazy = lazy { genderLabels }
    private val gendersLazy = lazy { genders }

    private val genders: Array<Gender>
        get() {
            return arrayOf(
                Gender.male,
                Gender.female,
                Gender.unspecified,
            )
        }

    private val genderLabels: Array<String>
        get() = arrayOf(
                application.getLocalizedString(R.string.edit_user__gender_male),
                application.getLocalizedString(R.string.edit_user__gender_female),
                application.getLocalizedString(R.string.edit_user__gender_not_specified),
            )

    fun getGendersValue(): Array<Gender> = gendersLazy.value

    fun getGenderLabelsValue(): Array<String> = genderLabelsLazy.value

    fun getGenderLabel(gender: Gender): String =
        if (Gender.UNKNOWN__ == gender) {
            application.getLocalizedString(R.string.edit_user__gender_not_specified)
        } else {
            // This relies on both arrays sharing an order. For example, female is index 1 in
            // genders, so its label is index 1 in the labels.
            getGenderLabelsValue()[getGendersValue().indexOf(gender)]
        }

    companion object {
        private val valueLazy: Lazy<GenderOptions> = lazy {
            GenderOptions()
        }

        fun getInstance() = valueLazy.value
    }
}
