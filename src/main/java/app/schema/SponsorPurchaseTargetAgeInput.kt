package app.schema

/**
 * The age range of the target audience.
 */
data class SponsorPurchaseTargetAgeInput(
    /**
     * The minimum target age.
     */
    val min: n4.y0_2<Int>, 
    /**
     * The maximum target age.
     */
    val max: n4.y0_2<Int>
)
