package reach

import java.util.Calendar

/**
 * An article's star-qualification state as the author's reach row shows it: built from the
 * article (its qualifying flag, whether it has a reach count, its qualified time and its qualified
 * gauge) and read by ArticleAuthorReachView.
 */
data class QualifiedReach(
    val qualifying: Boolean?,
    val statAvailable: Boolean,
    val updatedDate: Calendar?,
    val averageScore: Double?,
) {
    /** Whether the article qualifies; null hides the star row. */
    fun qualified(): Boolean? = qualifying

    /** The gauge's fill, as a share of the qualifying score. */
    fun ratio(): Double? = averageScore

    /** The time the article qualified: once set, the star shows active whatever the gauge says. */
    fun starOverride(): Calendar? = updatedDate

    /** Whether the article's reach was extended past its organic reach (it has a reach count). */
    fun extended(): Boolean = statAvailable
}
