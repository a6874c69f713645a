package app.injection2

/**
 * The build's switches, read under the names their callers use: this is the production flavor's
 * release build, so the debugging, staging and testing aids are off.
 */
object AppConfig {
    @JvmField
    val debug = false

    val debugEnabled get() = debug

    val isDebug get() = debug

    const val IS_STAGING = false

    val isTesting = false

    val usePolicyQuery = false
}
