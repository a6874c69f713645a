/*
 * Holds a boost audience of age range, interest categories and gender, where a null age or gender
 * means everyone.
 */
package boost.audience

import app.schema.SponsorPurchaseTargetGender

data class BoostTarget(
    val age: Age?,
    val targetCategories: List<Category>,
    val targetGender: SponsorPurchaseTargetGender?
) {
    data class Age(
        val min: Int?,
        val max: Int?
    )

    data class Category(
        val id: String,
        val name: String,
        val icon: String
    )
}
