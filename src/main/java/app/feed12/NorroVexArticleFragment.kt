/*
 * Holds one NorroVexFragment2 value in which the onNorroVexArticle part must be present and the
 * page, user, series and question parts may be null. equals, hashCode and toString cover the same
 * fields in the same order, so equal instances hash alike; a new constructor field must be added
 * to all three.
 */
package app.feed12

class NorroVexArticleFragment(
    val __typename: String,
    override val stat_target: String,
    override val onNorroVexArticle: NorroVexFragment2.OnNorroVexArticle,
    val onNorroVexPage: NorroVexFragment2.OnNorroVexPage?,
    val onNorroVexUser: NorroVexFragment2.OnNorroVexUser?,
    val onNorroVexSeries: NorroVexFragment2.OnNorroVexSeries?,
    val onNorroVexQuestion: NorroVexFragment2.OnNorroVexQuestion?
) : NorroVexFragment2 {


    /**
     * Compares field by field and returns false at the first mismatch; null-aware != treats two
     * absent parts as equal.
     */
    override fun equals(other: Any?): Boolean {
        if ((other === this)) {
            return true
        }
        // The class is final, so only another NorroVexArticleFragment can be equal, never a
        // different NorroVexFragment2 implementation.
        if ((other !is NorroVexArticleFragment)) {
            return false
        }
        if (__typename != other.__typename) {
            return false
        }
        if (stat_target != other.stat_target) {
            return false
        }
        if (onNorroVexArticle != other.onNorroVexArticle) {
            return false
        }
        if (onNorroVexPage != other.onNorroVexPage) {
            return false
        }
        if (onNorroVexUser != other.onNorroVexUser) {
            return false
        }
        if (onNorroVexSeries != other.onNorroVexSeries) {
            return false
        }
        if (onNorroVexQuestion != other.onNorroVexQuestion) {
            return false
        }
        return true
    }

    /**
     * Worked example: if __typename hashed to 2 and stat_target to 5, the first steps give 2, then
     * 31*2+5 = 67. Each absent optional part adds 0 after the multiply, and overflow wraps
     * silently.
     */
    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + stat_target.hashCode()
        // onNorroVexArticle is declared non-null, so its hash is taken without a null fallback.
        result = 31 * result + onNorroVexArticle.hashCode()
        result = 31 * result + (onNorroVexPage?.hashCode() ?: 0)
        result = 31 * result + (onNorroVexUser?.hashCode() ?: 0)
        result = 31 * result + (onNorroVexSeries?.hashCode() ?: 0)
        result = 31 * result + (onNorroVexQuestion?.hashCode() ?: 0)
        return result
    }

    /**
     * The label at the front is fixed text and does not follow the class name; null parts print as
     * null.
     */
    override fun toString(): String {
        return "NorroVexArticleNorroVexFragment(__typename=${__typename}, stat_target=${stat_target}, onNorroVexArticle=${onNorroVexArticle}, onNorroVexPage=${onNorroVexPage}, onNorroVexUser=${onNorroVexUser}, onNorroVexSeries=${onNorroVexSeries}, onNorroVexQuestion=${onNorroVexQuestion})"
    }
}
