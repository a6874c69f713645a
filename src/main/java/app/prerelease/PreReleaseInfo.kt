/*
 * Pre-release visibility flag plus feature names; DEFAULT is visible, none listed.
 */
package app.prerelease

data class PreReleaseInfo(
    val isInvisible: Boolean,
    val poisoningFeatures: List<String> = emptyList(),
) {
    companion object {
        val DEFAULT = PreReleaseInfo(isInvisible = false)
    }
}
