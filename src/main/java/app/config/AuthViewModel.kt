/*
 * Declares what an authentication view model offers, namely Facebook login, auth-flow results and
 * progress control, together with AuthViewState, the snapshot it publishes through LiveData.
 * AuthViewState keeps the current user, a progress flag and an error, and derives a display name
 * and a profile-completeness flag from that user when it is built.
 */
package app.config

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import app.error.ErrorInfo
import app.feed12.UserPersonalInfoFragment
import com.facebook.CallbackManager
import com.branotix.core.authentication.flow.AuthFlow
import io.reactivex.rxjava3.disposables.Disposable

interface AuthViewModel {
    fun loginWithFacebook(fragment: Fragment, callbackManager: CallbackManager): Disposable
    fun onAuthFlowResult(result: AuthFlow.AuthState)
    fun startAuthFlow(): Disposable
    fun getViewState(): LiveData<AuthViewState>
    fun hideProgress()
    class AuthViewState(
        private val currentUser: UserPersonalInfoFragment?,
        val showProgressBar: Boolean,
        val err: ErrorInfo?
    ) {
        // Null when there is no user or the user has no Facebook authentication.
        val userName: String? = currentUser?.authentications?.facebook?.name

        // Having no user at all counts as an incomplete profile.
        val profileComplete: Boolean = currentUser?.let {
            computeProfileComplete(
                it
            )
        } ?: false

        // Incomplete when the user has a Facebook id but no phone number
        private fun computeProfileComplete(r: UserPersonalInfoFragment): Boolean {
            // Example: Facebook id present and tel "  " gives false, while no Facebook id gives
            // true even with no phone.
            return if (r.authentications.phone?.tel.isNullOrBlank() && r.authentications.facebook?.id != null) {
                false
            } else {
                true
            }
        }

        // Equality uses only the three constructor values; both derived fields are computed from
        // currentUser, so they are left out.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AuthViewState) return false

            if (currentUser != other.currentUser) return false
            if (showProgressBar != other.showProgressBar) return false
            if (err != other.err) return false

            return true
        }

        override fun hashCode(): Int {
            // A null user or error contributes 0, and each further field is folded in with the
            // usual 31 multiplier.
            var result = currentUser?.hashCode() ?: 0
            result = 31 * result + showProgressBar.hashCode()
            result = 31 * result + (err?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ViewState(currentUser=$currentUser, showProgressBar=$showProgressBar, err=$err)"
        }
    }

}
