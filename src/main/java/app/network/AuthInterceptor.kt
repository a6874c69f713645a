/*
 * Sets the Authorization header on each outgoing GraphQL request before passing it down the chain.
 * authorizeRequest parses the incoming header into a type and id and checks it against the
 * signed-in Firebase user. Unless the type is TOKEN, it then fetches a Firebase ID token, and for
 * PAGE or BUSINESS it trades that token through TokenProvider. withBearerToken swaps in the
 * resulting Bearer header. A failure at any step throws out of intercept, so the chain never
 * proceeds.
 */
package app.network

import app.auth5.TokenProvider
import app.graphql3.CurrentUserRegisterMutation
import app.graphql3.CurrentUserSyncMutation
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.AuthType
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.tasks.await
import app.interceptor.ApolloInterceptor
import app.interceptor.ApolloInterceptorChain
import app.coroutine.context.PaymentRequest
import kotlinx.coroutines.flow.Flow

class AuthInterceptor(
    private val firebaseAuth: FirebaseAuth,
    private val tokenProvider: TokenProvider
) : ApolloInterceptor {
    override fun intercept(
        request: PaymentRequest,
        chain: ApolloInterceptorChain
    ): Flow<Any?> = chain.proceed(runBlocking { authorizeRequest(request) })

    private suspend fun authorizeRequest(request: PaymentRequest): PaymentRequest {
        // The Authorization header arrives as "TYPE:id", e.g. "PAGE:42" gives type PAGE and id
        // "42"; the id is the rest of the header (a TOKEN's id is a whole token). An unknown type
        // falls back to USER. If the header is missing, the request fails.
        val authorization = request.headers
            .firstOrNull { it.first == "Authorization" }
            ?.let { value ->
                val (type, id) = value.second.split(":", limit = 2).let {
                    it.getOrNull(0) to it.getOrNull(1)
                }
                AuthorizationData(
                    tokenType = AuthType.entries.firstOrNull { it.name == type } ?: AuthType.USER,
                    tokenId = id.toString()
                )
            } ?: throw Exception("Missing Authorization Header")

        // A TOKEN header already holds the final token, so it is sent as is, without any Firebase
        // check.
        if (authorization.tokenType == AuthType.TOKEN) {
            return request.withBearerToken(token = authorization.tokenId)
        }
        // With no signed-in user, uid is null and never equals the string tokenId, so this throws
        // before the null check below.
        if (authorization.tokenType == AuthType.USER &&
            authorization.tokenId != firebaseAuth.currentUser?.uid
        ) {
            throw Exception("UID mismatch")
        }

        val user = firebaseAuth.currentUser
            ?: throw Exception("Current User null")

        val firebaseToken = (request.operation as? CurrentUserRegisterMutation)
            .let {
                // A refresh is forced only for register or sync mutations; other operations may
                // get a cached token. A null token becomes an empty string.
                user.getIdToken(it != null || request.operation is CurrentUserSyncMutation).await()
            }.token.orEmpty()

        val token: String? = when (authorization.tokenType) {
            AuthType.TOKEN, AuthType.USER -> firebaseToken
            // The Firebase token, id and type go to TokenProvider; a failure rethrows its cause,
            // or a new Exception with the message if there is none.
            AuthType.PAGE, AuthType.BUSINESS -> when (
                val result = tokenProvider.getOrCreateFlow(
                    userToken = firebaseToken,
                    id = authorization.tokenId,
                    type = authorization.tokenType
                )
            ) {
                is GraphqlClient.Result.Failure -> throw result.error.cause
                    ?: Exception(result.error.message)
                is GraphqlClient.Result.Success -> result.response as String
            }
        }
        return request.withBearerToken(token = token)
    }

    /**
     * Every existing Authorization header is dropped first, so the request ends up with exactly
     * one.
     */
    private fun PaymentRequest.withBearerToken(token: String?) = PaymentRequest(
        operation,
        headers.filter { it.first != "Authorization" } + ("Authorization" to String.format("Bearer %s", token))
    )

    data class AuthorizationData(val tokenType: AuthType, val tokenId: String)
}
