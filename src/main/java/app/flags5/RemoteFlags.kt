/*
 * Reads boolean feature flags from Firebase Remote Config. initialize() registers defaults for
 * three keys and then starts fetchAndActivate(). Each read returns that key's current value, which
 * is the default until fetched values are activated.
 */
package app.flags5

import com.google.firebase.Firebase
import com.google.firebase.app
import remoteconfig.remoteConfigFor

class RemoteFlags : FlagsRepository {
    private fun createRemoteConfig() = remoteConfigFor(Firebase.app)

    /**
     * Created on first use, so nothing touches Remote Config before a flag is read or initialize()
     * runs.
     */
    private val remoteConfig by lazy { createRemoteConfig() }

    override val isDisplayInvestPrice: Boolean
        get() = remoteConfig.getBoolean("bool_display_invest_price")

    override fun initialize() {
        // Every default is false, so reads before activation report the features as off.
        remoteConfig.setDefaultsAsync(
                mapOf<String, Boolean>(
                        Pair("bool_int_start_at_home", false),
                        Pair("bool_use_core_default_landing_screen", false),
                        Pair("bool_display_invest_price", false)
                )
        )
        remoteConfig.fetchAndActivate().addOnCompleteListener { task -> fetched = task.isSuccessful }
    }

    override fun getIsStartAtHome(): Boolean {
        return remoteConfig.getBoolean("bool_int_start_at_home")
    }

    override fun getIsUseCoreDefaultLandingScreen(): Boolean {
        return remoteConfig.getBoolean("bool_use_core_default_landing_screen")
    }

    private var fetched = false

}
