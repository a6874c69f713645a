// Stand-in for firebase-config's FirebaseRemoteConfig, which the registry does not serve. There is no config
// server here: values are the defaults the app sets, and a fetch activates nothing new. Only the members the tree
// calls.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any>()

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void?> {
        synchronized(defaults) { defaults.putAll(values) }
        return Tasks.forResult(null)
    }

    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    fun getBoolean(key: String): Boolean = when (val value = synchronized(defaults) { defaults[key] }) {
        is Boolean -> value
        is String -> value.equals("true", ignoreCase = true)
        else -> false
    }

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic fun getInstance(): FirebaseRemoteConfig = instance
    }
}
