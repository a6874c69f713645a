package remoteconfig

import app.firebase.AppContext
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The AppContext receiver is not read; this always returns the default-app FirebaseRemoteConfig
 * instance.
 */
fun AppContext.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

/** The remote config of the given Firebase app; there is one, the default app's. */
fun remoteConfigFor(app: FirebaseApp): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
