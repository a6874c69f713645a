/*
 * Converts a boost audience between the audience-picker view state, the server response and the
 * purchase request input, and turns it into display labels. toBoostTarget builds a BoostTarget
 * from the picker state and toViewData turns it back. fromAudienceResponse reads the server's
 * stored target, and toRequest builds the input for a purchase. Throughout, a null age, a null
 * gender and an empty category list are treated as "all". The label functions show the matching
 * "all" string resources for those cases.
 */
package boost.audience

import android.content.Context
import app.feed12.SponsorPurchaseTarget
import app.schema.SponsorPurchaseTargetAgeInput
import app.schema.SponsorPurchaseTargetGender
import app.schema.SponsorPurchaseTargetInput
import com.meltatra.longtunman.R
import com.meltatra.longtunman.feature.newCategory.vm.BaseSelectCategoryViewModel
import com.meltatra.longtunman.feature.sponsor.boost.createFlow.audience.viewModel.BoostCreateSelectAudienceViewModel
import app.coroutine.context.y0_2

fun BoostTarget.toAgeLabel(context: Context): String {
    return age?.let {
        // A missing lower bound is shown as 18, so Age(null, 40) renders "18-40" and Age(25, 70)
        // renders "25-65+".
        val min = it.min ?: "18"
        // Ages of 65 and above are shown as an open-ended bracket
        val max = it.max?.takeIf { it < 65 } ?: "65+"
        "$min-$max"
    } ?: context.getString(R.string.sponsor__boost_audience_custom_age_all)
}

fun BoostTarget.toInterestLabel(context: Context): String {
    // Names are joined with joinToString's default ", " separator. An empty list falls back to the
    // "all interests" string.
    return targetCategories.takeIf { it.isNotEmpty() }?.joinToString { it.name }
        ?: context.getString(R.string.sponsor__boost_audience_custom_interest_all)
}

fun BoostTarget.toGenderLabel(context: Context): String {
    return targetGender?.let {
        when (it) {
            SponsorPurchaseTargetGender.male -> context.getString(R.string.sponsor__boost_audience_custom_gender_male)
            SponsorPurchaseTargetGender.female -> context.getString(R.string.sponsor__boost_audience_custom_gender_female)
            // An unrecognised server gender gets the same "all" label as a null gender.
            SponsorPurchaseTargetGender.UNKNOWN__ -> context.getString(R.string.sponsor__boost_audience_custom_gender_all)
        }
    } ?: context.getString(R.string.sponsor__boost_audience_custom_gender_all)
}

/**
 * Picker "All" choices become null fields, so they match the null checks in the label and request
 * functions.
 */
fun BoostCreateSelectAudienceViewModel.Data.toBoostTarget(): BoostTarget {
    val age = when (val age = this.ageOption) {
        BoostCreateSelectAudienceViewModel.AgeOption.All -> null
        is BoostCreateSelectAudienceViewModel.AgeOption.Range -> BoostTarget.Age(
            age.minAge,
            age.maxAge
        )
    }

    val gender = when (this.genderOption) {
        BoostCreateSelectAudienceViewModel.GenderOption.ALL -> null
        BoostCreateSelectAudienceViewModel.GenderOption.MALE -> SponsorPurchaseTargetGender.male
        BoostCreateSelectAudienceViewModel.GenderOption.FEMALE -> SponsorPurchaseTargetGender.female
    }

    val categories =
        this.selectedCategories.map { BoostTarget.Category(it.id, it.name, it.icon) }

    return BoostTarget(age, categories, gender)
}

/**
 * Null category entries in the response are dropped, and a missing icon becomes an empty string
 * because BoostTarget.Category requires a non-null icon.
 */
fun SponsorPurchaseTarget.fromAudienceResponse(): BoostTarget {
    val age = this.age?.let { BoostTarget.Age(it.min, it.max) }
    val category = article_categories.range.data.filterNotNull().map { BoostTarget.Category(it.id, it.name, it.icon.orEmpty()) }
    val gender = this.gender

    return BoostTarget(
        age = age,
        targetCategories = category,
        targetGender = gender
    )
}

fun BoostTarget.toViewData(): BoostCreateSelectAudienceViewModel.Data {
    // A null minimum becomes 18 here, so a response age of (null, 40) comes back from the picker
    // as (18, 40).
    val age = this.age?.let { BoostCreateSelectAudienceViewModel.AgeOption.Range(it.min ?: 18, it.max) } ?: BoostCreateSelectAudienceViewModel.AgeOption.All

    val gender = when (this.targetGender) {
        null -> BoostCreateSelectAudienceViewModel.GenderOption.ALL
        SponsorPurchaseTargetGender.male -> BoostCreateSelectAudienceViewModel.GenderOption.MALE
        SponsorPurchaseTargetGender.female -> BoostCreateSelectAudienceViewModel.GenderOption.FEMALE
        // UNKNOWN__ has no picker option, so it resets to ALL and is lost if the state is
        // converted back.
        SponsorPurchaseTargetGender.UNKNOWN__ -> BoostCreateSelectAudienceViewModel.GenderOption.ALL
    }

    // Item takes id, icon, name, which differs from BoostTarget.Category's id, name, icon order.
    val category = this.targetCategories.map {
        BaseSelectCategoryViewModel.Category.Item(it.id, it.icon, it.name)
    }

    return BoostCreateSelectAudienceViewModel.Data(
        age, gender, category
    )
}

fun BoostTarget.toRequest(): SponsorPurchaseTargetInput {
    return SponsorPurchaseTargetInput(
        gender = y0_2.a.b(targetGender),
        age = y0_2.a.b(
            age?.let {
                SponsorPurchaseTargetAgeInput(
                    min = y0_2.a.b(it.min),
                    max = y0_2.a.b(it.max)
                )
            }
        ),
        articleCategories = y0_2.a.b(targetCategories.map { it.id }.takeIf { it.isNotEmpty() })
    )
}
