// Stands in for the payment gateway SDK's card token (co.solvilix.android.models.Token) and the request that asks the
// gateway for one. Only the gateway's server makes tokens, so nothing here does.
package co.solvilix.android.models

import co.solvilix.android.api.Request

data class Token(val id: String?) {

    class CreateTokenRequestBuilder(private val card: CardParam) {
        fun build(): Request<Token> = CreateTokenRequest(card)
    }

    class CreateTokenRequest(val card: CardParam) : Request<Token>() {
        override fun validate(): Throwable? =
            card.invalidField()?.let { IllegalArgumentException("Invalid card $it") }
    }
}
