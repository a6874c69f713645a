package app.screen2

/**
 * A screen that reports its name to the analytics and the stats.
 */
interface ScreenNamed {
    val screenName: String?
}
