/*
 * Registers an activity-result contract with the given registry when the observed lifecycle owner
 * is created, and forwards every result to the callback; the key names that registration inside
 * the registry.
 */
package com.meltatra.longtunman.common.lifecycle

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.context2.AppLog

class ActivityResultContractLifecycleObserver<I, O>(
    val callback: (O) -> Unit,
    private val key: String,
    private val registry: ActivityResultRegistry,
    private val contract: ActivityResultContract<I, O>
) : DefaultLifecycleObserver {

    private lateinit var launcher: ActivityResultLauncher<I>

    override fun onCreate(owner: LifecycleOwner) {
        AppLog.info("JFSKL: ", "key: $key")
        // Registering inside onCreate ties the registration to the owner, so the registry drops it
        // when the owner is destroyed; registering once the owner is already started throws.
        launcher = registry.register(key, owner, contract) {
            callback.invoke(it)
        }
    }

    companion object
}
