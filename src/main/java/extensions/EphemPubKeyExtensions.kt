package extensions

import co.solvilix.android.threeds.parameters.EphemPubKey
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import java.security.interfaces.ECPublicKey

/**
 * The key as the JSON Web Key members of an elliptic-curve public key.
 */
fun ECPublicKey.toEphemPubKey(): EphemPubKey {
    val jwk = ECKey.Builder(Curve.forECParameterSpec(params), this).build()
    return EphemPubKey(kty = jwk.keyType.value, crv = jwk.curve.name, x = jwk.x.toString(), y = jwk.y.toString())
}
