package co.solvilix.android.threeds.crypto

import co.solvilix.android.threeds.errors.SDKRuntimeException
import co.solvilix.android.threeds.parameters.EphemPubKey
import com.nimbusds.jose.JWSAlgorithm
import com.nimbusds.jose.JWSObject
import com.nimbusds.jose.JWSVerifier
import com.nimbusds.jose.crypto.ECDSAVerifier
import com.nimbusds.jose.crypto.RSASSAVerifier
import com.nimbusds.jose.crypto.impl.ConcatKDF
import com.nimbusds.jose.crypto.impl.ECDH
import com.nimbusds.jose.jwk.AsymmetricJWK
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jose.jwk.JWK
import com.nimbusds.jose.util.Base64URL
import com.nimbusds.jose.util.X509CertUtils
import extensions.toEphemPubKey
import java.security.PublicKey
import java.security.SecureRandom
import java.security.cert.Certificate
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.text.ParseException
import javax.crypto.SecretKey
import keys.KeyType

/**
 * Encryption process utils.
 */
internal object EncryptionUtils {

    /**
     * Parse EC public key to [co.solvilix.android.threeds.parameters.EphemPubKey].
     *
     * @param ecPublicKey the EC public key.
     */
    @JvmStatic
    fun parseECPublicKeyToEphemPubKey(ecPublicKey: ECPublicKey): EphemPubKey = ecPublicKey.toEphemPubKey()

    /**
     * Parse PEM encoded to public key.
     *
     * @param pemEncodedKey the PEM encoded key.
     */
    @JvmStatic
    @Throws(SDKRuntimeException::class)
    fun parsePemEncoded(pemEncodedKey: String): PublicKey {

        return try {
            (JWK.parseFromPEMEncodedObjects(pemEncodedKey) as AsymmetricJWK).toPublicKey()
        } catch (e: Exception) {
            throw SDKRuntimeException("Can not parse PEM encoded to public key.", e)
        }
    }

    /**
     * Verify the JWS and get the key type of its algorithm.
     *
     * @param jws the JWS.
     * @return key type of the JWS algorithm.
     */
    @Suppress("ComplexMethod")
    fun getJwsAlgorithm(jws: String): KeyType {
        val rsaAlgorithm = listOf(JWSAlgorithm.PS256, JWSAlgorithm.RS256)
        val jwsObject = try {
            JWSObject.parse(jws)
        } catch (e: ParseException) {
            throw SDKRuntimeException("JWS parsing failed", e)
        }

        val jwsVerifier: JWSVerifier = when (jwsObject.header.algorithm) {
            in rsaAlgorithm -> {
                val cert: Certificate = X509CertUtils.parse(jwsObject.header.x509CertChain[0].decode())
                RSASSAVerifier(cert.publicKey as RSAPublicKey)
            }

            JWSAlgorithm.ES256 -> ECDSAVerifier(parseEcKeyFromJws(jwsObject))

            else -> throw SDKRuntimeException("Algorithm mismatched")
        }

        try {
            if (!jwsObject.verify(jwsVerifier)) throw SDKRuntimeException("Can not verified JWS.")
        } catch (e: SDKRuntimeException) {
            throw e
        } catch (e: Exception) {
            throw SDKRuntimeException("Invalid JWS", e)
        }

        return when (jwsObject.header.algorithm) {
            in rsaAlgorithm -> KeyType.RSA
            JWSAlgorithm.ES256 -> KeyType.EC
            else -> throw SDKRuntimeException("Algorithm mismatched")
        }
    }

    /**
     * Parse EC Key from JWS object.
     *
     * @param jwsObject the JWS object.
     */
    @Throws(SDKRuntimeException::class)
    fun parseEcKeyFromJws(jwsObject: JWSObject): ECKey = try {
        if (jwsObject.header.jwk != null) {
            ECKey.parse(jwsObject.header.jwk.toJSONObject())
        } else if (jwsObject.header.x509CertChain.isEmpty()) {
            throw SDKRuntimeException("Can not parse JWS to EC key.")
        } else {
            ECKey.parse(X509CertUtils.parse(jwsObject.header.x509CertChain.first().decode()))
        }
    } catch (e: Exception) {
        throw SDKRuntimeException("Can not parse JWS to EC key.", e)
    }

    /**
     * Derive ECDH secret key.
     *
     * @param publicKey the EC public key.
     * @param privateKey the EC private key.
     * @param apv the agreement party V information.
     * @return secret key.
     */
    @Throws(SDKRuntimeException::class)
    @Suppress("CommentOverPrivateFunction")
    fun deriveEcdhSecretKey(publicKey: ECPublicKey, privateKey: ECPrivateKey, apv: String): SecretKey = try {
        val sharedSecretKey = ECDH.deriveSharedSecret(publicKey, privateKey, null)

        // Concat KDF with SHA-256 as the hash algorithm.
        ConcatKDF("SHA-256").deriveKey(
            sharedSecretKey, // Shared secret
            256, // Key length in bits
            ConcatKDF.encodeStringData(null), // AlgorithmId: null
            ConcatKDF.encodeDataWithLength(Base64URL.from(null)), // PartyUInfo: null
            ConcatKDF.encodeDataWithLength(Base64URL.encode(apv)), // PartyVInfo: APV
            ConcatKDF.encodeIntData(256),
            ConcatKDF.encodeNoData()
        )
    } catch (e: Exception) {
        throw SDKRuntimeException("Can not generate ECDH secret.", e)
    }

    /**
     * Generate random string.
     *
     * @param size the string length.
     * @return Random string.
     */
    @Suppress("MagicNumber")
    fun generateRandomString(size: Int): String {
        val secureRandom = SecureRandom()
        val plainEnc = ('a'..'z') + ('A'..'Z') + ('0'..'9')
        return (0 until size).map { plainEnc[secureRandom.nextInt(plainEnc.size)] }.joinToString("")
    }
}
