package app.flags5

/**
 * The feature flags the remote config serves.
 */
interface FlagsRepository {
    val isDisplayInvestPrice: Boolean

    fun initialize()

    fun getIsStartAtHome(): Boolean

    fun getIsUseCoreDefaultLandingScreen(): Boolean
}
