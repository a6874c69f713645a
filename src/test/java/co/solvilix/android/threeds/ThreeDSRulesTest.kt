/*
 * Covers two parts of the 3DS code. Validator checks a ChallengeResponse, and its ACS UI type
 * decides which fields must be present. DeviceInfoEncryption produces a JWE that Nimbus decrypts
 * here with the matching private key, proving the round trip.
 */
package co.solvilix.android.threeds

import co.solvilix.android.threeds.crypto.DeviceInfoEncryption
import co.solvilix.android.threeds.data.ChallengeResponse
import co.solvilix.android.threeds.data.ChallengeSelectInfo
import co.solvilix.android.threeds.data.models.ACSUiType
import co.solvilix.android.threeds.data.models.ChallengeCompletionIndicator
import co.solvilix.android.threeds.data.models.ErrorCode
import co.solvilix.android.threeds.data.validation.Validator
import co.solvilix.android.threeds.errors.SDKProtocolException
import com.nimbusds.jose.crypto.RSADecrypter
import com.nimbusds.jwt.EncryptedJWT
import java.security.KeyPairGenerator
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test

class ThreeDSRulesTest {

    /**
     * A text challenge holding every field the test expects a TEXT UI to need; each case below
     * copies it and changes one or two fields.
     */
    private fun textChallenge() = ChallengeResponse(
        messageVersion = "2.1.0",
        challengeCompletionInd = ChallengeCompletionIndicator.CHALLENGE_NOT_COMPLETED,
        acsUiType = ACSUiType.TEXT,
        challengeInfoHeader = "Verify",
        challengeInfoText = "Enter the code we sent",
        challengeInfoLabel = "Code",
        submitAuthenticationLabel = "Submit"
    )

    /**
     * Returns null when validation passes, otherwise the error detail; a protocol exception must
     * carry DataMissing or the assertion fails, and other exception types propagate out of the
     * test.
     */
    private fun missingField(response: ChallengeResponse): String? = try {
        Validator().validate(response)
        null
    } catch (e: SDKProtocolException) {
        assertEquals(ErrorCode.DataMissing, e.errorCode)
        e.errorDetail
    }

    @Test
    fun `a challenge response is checked against its UI type, the first broken rule reported`() {
        assertEquals(null, missingField(textChallenge()))
        // Both acsUiType and challengeInfoLabel are removed, yet only the acsUiType message is
        // expected, so the UI type is checked before the fields it requires.
        assertEquals("acsUiType is missing.", missingField(textChallenge().copy(acsUiType = null, challengeInfoLabel = null)))
        assertEquals(
            "challengeSelectInfoList is missing.",
            missingField(textChallenge().copy(acsUiType = ACSUiType.SINGLE_SELECT, challengeSelectInfoList = emptyList()))
        )
        // One select entry is enough: the empty list above failed and a single item passes.
        assertEquals(
            null,
            missingField(
                textChallenge().copy(acsUiType = ACSUiType.SINGLE_SELECT, challengeSelectInfoList = listOf(ChallengeSelectInfo("SMS", "sms")))
            )
        )
        // A blank HTML string counts as missing, not only a null one.
        assertEquals("acsHTML is missing.", missingField(textChallenge().copy(acsUiType = ACSUiType.HTML, acsHTML = " ")))
    }

    @Test
    fun `device information encrypted for an RSA key decrypts with its private key`() {
        // A new 2048-bit RSA pair per run, so the decryption can only succeed with the matching
        // private key.
        val keyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.genKeyPair()
        val jwe = DeviceInfoEncryption(keyPair.public).encrypt("""{"DV":"1.4","DD":{"C001":"Android"}}""")
        val decrypted = EncryptedJWT.parse(jwe).apply { decrypt(RSADecrypter(keyPair.private)) }
        assertEquals("1.4", decrypted.jwtClaimsSet.getStringClaim("DV"))
        try {
            // An EC public key given without a dsID is expected to throw SDKRuntimeException; fail
            // runs only if encrypt returns normally.
            DeviceInfoEncryption(KeyPairGenerator.getInstance("EC").genKeyPair().public).encrypt("{}")
            fail("an EC key needs a dsID")
        } catch (e: co.solvilix.android.threeds.errors.SDKRuntimeException) {
            assertEquals("dsID must not be null.", e.message)
        }
    }
}
