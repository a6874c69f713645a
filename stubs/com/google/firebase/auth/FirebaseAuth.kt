// Stand-in for firebase-auth, which the registry does not serve. Sign-in is not rebuilt: this keeps the user on
// this device. The user is signed out until the app signs in; an anonymous sign-in gives an anonymous user, a
// phone number verified with the code that verifyPhoneNumber "sends" (written to the log, as an SMS would bring
// it) gives a user of that number. Google and Facebook credentials sign no one in, but a signed-in user links them
// (and unlinks them again): the user's id token carries each linked provider and the user's id there, with the user's
// name there when the provider gives one, as a Firebase id token carries the user's identities and Firebase keeps each
// provider's profile ("<sign-in provider>[,<provider>=<id>[/<url-encoded name>]...]:<uid>"). A Facebook credential's
// account is the one Facebook's Graph API answers for its token (the Facebook login stand-in's answer). Only the
// members the tree calls.
package com.google.firebase.auth

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.util.Log
import com.facebook.login.FacebookLoginScreen
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class FirebaseAuth private constructor() {
    var currentUser: FirebaseUser? = null
        private set

    fun signInAnonymously(): Task<AuthResult> =
        signIn(FirebaseUser(UUID.randomUUID().toString(), null, "anonymous"))

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> =
        credential.phoneUser()?.let { signIn(it) } ?: Tasks.forException(credential.refusal())

    fun signOut() {
        currentUser = null
    }

    private fun signIn(user: FirebaseUser): Task<AuthResult> {
        currentUser = user
        return Tasks.forResult(AuthResult { user })
    }

    internal fun replaceUser(user: FirebaseUser) {
        currentUser = user
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic fun getInstance(): FirebaseAuth = instance
    }
}

class FirebaseUser internal constructor(val uid: String, phoneNumber: String?, private val provider: String) {
    var phoneNumber: String? = phoneNumber
        private set
    val displayName: String? get() = null
    val isAnonymous: Boolean get() = phoneNumber == null

    /** The providers linked to this user (beside the one it signed in with), each with the user's id there. */
    private val linked = LinkedHashMap<String, String>()

    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(
        GetTokenResult((listOf(provider) + linked.map { "${it.key}=${it.value}" }).joinToString(",") + ":$uid", if (isAnonymous) "anonymous" else provider)
    )

    fun reload(): Task<Void?> = Tasks.forResult(null)

    fun updatePhoneNumber(credential: PhoneAuthCredential): Task<Void?> {
        val user = credential.phoneUser() ?: return Tasks.forException(credential.refusal())
        phoneNumber = user.phoneNumber
        return Tasks.forResult(null)
    }

    fun linkWithCredential(credential: AuthCredential): Task<AuthResult> {
        credential.identity?.let { identity ->
            if (credential.provider in linked) return Tasks.forException(FirebaseAuthException("ERROR_PROVIDER_ALREADY_LINKED", "User has already been linked to the given provider."))
            linked[credential.provider] = identity + credential.name?.let { "/" + URLEncoder.encode(it, "UTF-8") }.orEmpty()
            return Tasks.forResult(AuthResult { this })
        }
        val user = credential.phoneUser() ?: return Tasks.forException(credential.refusal())
        val phoneUser = FirebaseUser(uid, user.phoneNumber, "phone").also { it.linked.putAll(linked) }
        FirebaseAuth.getInstance().replaceUser(phoneUser)
        return Tasks.forResult(AuthResult { phoneUser })
    }

    fun unlink(provider: String): Task<AuthResult> =
        if (linked.remove(provider) != null) Tasks.forResult(AuthResult { this })
        else Tasks.forException(FirebaseAuthException("ERROR_NO_SUCH_PROVIDER", "User was not linked to an account with the given provider."))
}

fun interface AuthResult {
    fun getUser(): FirebaseUser?
}

class GetTokenResult internal constructor(val token: String?, val signInProvider: String?)

/** A provider's credential; [identity] is the user's id at a provider that a user may link (from its token), [name] the user's name there. */
open class AuthCredential internal constructor(val provider: String, internal val identity: String? = null, internal val name: String? = null) {
    internal open fun phoneUser(): FirebaseUser? = null
    internal open fun refusal(): FirebaseAuthException =
        FirebaseAuthException("ERROR_OPERATION_NOT_ALLOWED", "Sign-in with $provider is not available")
}

class PhoneAuthCredential internal constructor(private val verificationId: String, private val code: String) :
    AuthCredential("phone") {
    override fun phoneUser(): FirebaseUser? =
        PhoneAuthProvider.phoneNumberFor(verificationId, code)?.let { FirebaseUser("phone-${it.removePrefix("+")}", it, "phone") }

    override fun refusal(): FirebaseAuthException =
        FirebaseAuthInvalidCredentialsException("ERROR_INVALID_VERIFICATION_CODE", "The verification code is invalid")
}

object FacebookAuthProvider {
    @JvmStatic fun getCredential(accessToken: String): AuthCredential = FacebookLoginScreen.me(accessToken).let { me ->
        AuthCredential("facebook.com", me?.optString("id") ?: identityOf(accessToken), me?.optString("name"))
    }
}

object GoogleAuthProvider {
    @JvmStatic fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google.com", identityOf(idToken ?: accessToken.orEmpty()))
}

/** The user's id at a provider, as its token names it (a token's own text stays out of the id token). */
private fun identityOf(token: String): String = "%08x".format(token.hashCode())

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor() {
        private var phoneNumber: String? = null
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) =
            apply { this.callbacks = callbacks }

        fun build(): PhoneAuthOptions = PhoneAuthOptions(
            checkNotNull(phoneNumber) { "phone number is required" },
            checkNotNull(callbacks) { "callbacks are required" },
        )
    }

    companion object {
        @JvmStatic fun newBuilder(): Builder = Builder()
    }
}

object PhoneAuthProvider {
    private class Pending(val phoneNumber: String, val code: String)

    private val pending = HashMap<String, Pending>()

    @JvmStatic fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val verificationId = UUID.randomUUID().toString()
        val code = "%06d".format(Random.nextInt(1_000_000))
        synchronized(pending) { pending[verificationId] = Pending(options.phoneNumber, code) }
        Log.i("FirebaseAuth", "Verification code for ${options.phoneNumber}: $code")
        Handler(Looper.getMainLooper()).post {
            options.callbacks.onCodeSent(verificationId, ForceResendingToken())
        }
    }

    @JvmStatic fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential =
        PhoneAuthCredential(verificationId, smsCode)

    internal fun phoneNumberFor(verificationId: String, code: String): String? =
        synchronized(pending) { pending[verificationId]?.takeIf { it.code == code }?.phoneNumber }

    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }
}

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class FirebaseAuthInvalidCredentialsException(errorCode: String, message: String) :
    FirebaseAuthException(errorCode, message)

class FirebaseAuthInvalidUserException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)

class FirebaseAuthActionCodeException(errorCode: String, message: String) : FirebaseAuthException(errorCode, message)
