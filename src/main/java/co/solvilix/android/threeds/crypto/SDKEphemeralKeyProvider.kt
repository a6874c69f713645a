package co.solvilix.android.threeds.crypto

import co.solvilix.android.threeds.errors.SDKRuntimeException
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey

/**
 * SDK ephemeral EC key-pair.
 *
 * Generating the key-pair is not supported, so accessing the keys always fails.
 */
internal object SDKEphemeralKeyProvider {

    /**
     * SDK ephemeral public key.
     */
    @JvmStatic
    val sdkEphemPubKey: ECPublicKey?
        @Throws(SDKRuntimeException::class)
        get() {
            // generateKey() always throws.
            generateKey()
            return null
        }

    /**
     * SDK ephemeral private key.
     */
    @JvmStatic
    internal val sdkEphemPriKey: ECPrivateKey?
        @Throws(SDKRuntimeException::class)
        get() {
            // generateKey() always throws.
            generateKey()
            return null
        }

    @JvmStatic
    @Throws(SDKRuntimeException::class)
    @Suppress("UNUSED_EXPRESSION")
    fun generateKey() {

        throw SDKRuntimeException("Generate ephemeral key-pair failed.")
    }

    /**
     * Delete ephemeral key-pair.
     */
    @JvmStatic
    fun deleteKey() {

        // Nothing to delete, no key-pair is ever generated.
    }
}
