/*
 * Encrypts a JSON claims string for a public key, with the path chosen by the key's runtime type.
 * An RSA key yields a compact-serialized JWE that uses RSA-OAEP-256 key wrapping and A128CBC-HS256
 * content encryption. An EC key, or a key of any other type, ends in an SDKRuntimeException.
 */
package co.solvilix.android.threeds.crypto

import co.solvilix.android.threeds.errors.SDKRuntimeException
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.crypto.RSAEncrypter
import com.nimbusds.jwt.EncryptedJWT
import com.nimbusds.jwt.JWTClaimsSet
import java.security.PublicKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey

internal class DeviceInfoEncryption(dsPublicKey: PublicKey, dsID: String? = null) {

    internal val publicKey: PublicKey = dsPublicKey
    internal val dsId: String? = dsID

    @Throws(SDKRuntimeException::class)
    fun encrypt(data: String): String = when (publicKey) {

        // JWE - used RSA encrypt
        is RSAPublicKey -> {
            try {
                // Throws on input that is not a JSON object of claims, and the catch below wraps
                // that failure, like any failure in encryption, in an SDKRuntimeException.
                val concatKdf = JWTClaimsSet.parse(data)
                val headers = JWEHeader(JWEAlgorithm.RSA_OAEP_256, EncryptionMethod.A128CBC_HS256)
                EncryptedJWT(headers, concatKdf).apply {
                    encrypt(RSAEncrypter(this@DeviceInfoEncryption.publicKey))
                }.serialize()
            } catch (e: Exception) {
                throw SDKRuntimeException("Encryption failed", e)
            }
        }

        // ECDH used ECDH key
        is ECPublicKey -> when (dsId) {
            // An EC key never produces output: a null dsId fails here, and any other value fails
            // with the key-pair message below.
            null -> throw SDKRuntimeException("dsID must not be null.")
            else -> {
                throw SDKRuntimeException("Generate ephemeral key-pair failed.")
            }
        }

        else -> throw SDKRuntimeException("Unsupported this key type.")
    }
}
