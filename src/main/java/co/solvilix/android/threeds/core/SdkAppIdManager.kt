package co.solvilix.android.threeds.core

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.UUID

/**
 * Manages an id which identifies the 3DS SDK.
 * The id generates and persists itself once when the SDK is used for the first time in the device.
 */
class SdkAppIdManager(
    private val preferences: SharedPreferences
) {

    /**
     * Throws when the encrypted file or its master key cannot be opened. Key names use
     * deterministic SIV encryption so entries can still be looked up by name.
     */
    @Throws(IOException::class, GeneralSecurityException::class)
    constructor(
        context: Context
    ) : this(
        EncryptedSharedPreferences.create(
            context,
            "3ds-preferences",
            MasterKey.Builder(context)
                .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                .build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    )

    companion object {
        private const val SDK_APP_ID = "co.solvilix.android.threeds.sdk_app_id"
    }

    val sdkAppId: String
        get() {
            // With no stored id, a random UUID is returned and saved; apply() writes in the
            // background, so later reads return the same id.
            return preferences.getString(SDK_APP_ID, null) ?: UUID.randomUUID().toString()
                .also {
                    preferences.edit().putString(SDK_APP_ID, it).apply()
                }
        }
}
