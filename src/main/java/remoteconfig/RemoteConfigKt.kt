package remoteconfig

import app.firebase.AppContext
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * The AppContext receiver is not read; this always returns the default-app FirebaseRemoteConfig
 * instance.
 */
fun AppContext.getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
