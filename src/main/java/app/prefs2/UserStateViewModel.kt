/*
 * Publishes the current user, read from CurrentUserProvider.currentBusiness, as a ViewState in
 * LiveData. Nothing is published until refresh runs, and each call replaces the value with a fresh
 * snapshot. Because it uses setValue, refresh must run on the main thread.
 */
package app.prefs2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed12.UserPersonalInfoFragment
import com.branotix.core.authentication.CurrentUserProvider

class UserStateViewModel(
    private val currentUserProvider: CurrentUserProvider
) : ViewModel() {

    data class ViewState(
        val currentUser: UserPersonalInfoFragment?
    ) {

        /**
         * True only when a current user exists and its apple authentication is non-null.
         */
        val isLoggedIn: Boolean
            get() = currentUser?.authentications?.apple != null
    }

    private val userState = MutableLiveData<ViewState>()
    private fun fetchCurrentUser(): UserPersonalInfoFragment? = currentUserProvider.currentBusiness

    private fun publishUserState() {
        userState.value = ViewState(currentUser = fetchCurrentUser())
    }

    fun getUserState(): MutableLiveData<ViewState> = userState

    fun refresh() {
        publishUserState()
    }
}
