package remoteconfig

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The Firebase receiver is not read; this always returns the default-app FirebaseRemoteConfig
 * instance.
 */
fun Firebase.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

/** The remote config of the given Firebase app; there is one, the default app's. */
fun remoteConfigFor(app: FirebaseApp): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
