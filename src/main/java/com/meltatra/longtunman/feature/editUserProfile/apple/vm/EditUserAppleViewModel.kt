/*
 * Publishes the signed-in user to the view as LiveData, along with whether that user has an Apple
 * authentication. Nothing is published until refresh() is called, and each call reads the provider
 * again and posts a new ViewState.
 */
package com.meltatra.longtunman.feature.editUserProfile.apple.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branotix.core.authentication.CurrentUserProvider
import app.feed12.UserPersonalInfoFragment as CurrentUser

class EditUserAppleViewModel(
    private val currentUserProvider: CurrentUserProvider
) : ViewModel() {

    data class ViewState(
        val currentUser: CurrentUser?
    ) {
        val hasAppleAccount: Boolean
            get() {
                return currentUser?.authentications?.apple != null
            }
    }

    val state = MutableLiveData<ViewState>()

    private val currentUser: CurrentUser?
        get() = currentUserProvider.getCurrentUser()

    private fun publishState() {
        state.value = ViewState(currentUser)
    }

    fun refresh() {
        publishState()
    }
}
