/*
 * Saves the chosen gender to the user's profile and passes control to AuthFlowManager for the next
 * step. The caller sets isMale and calls submit, which sends the update on the io scheduler and
 * reports loading, success or error through resultLiveData on the main thread. The caller then
 * calls next.
 */
package com.meltatra.longtunman.feature.auth.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.CurrentUserProvider2
import flow.AuthFlowManager
import app.schema.Gender
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.NavigationTarget
import app.resource2.Resource

class RegisterGenderViewModel(
    private val currentUserProvider: CurrentUserProvider,
    val authFlowManager: AuthFlowManager
) : ViewModel() {
    /**
     * Defaults to false, so submit sends female unless the caller sets this first.
     */
    var isMale = false
    val resultLiveData = MutableLiveData<Resource<*>?>()

    fun next(): NavigationTarget {
        // Clears the stored result first so an earlier success or error is not delivered again.
        resultLiveData.postValue(null)
        return authFlowManager.nextFromGender(this)
    }

    fun submit(): Disposable {
        resultLiveData.setValue(Resource.loading())
        return currentUserProvider
                .updateProfile(CurrentUserProvider2.Request().apply {
                    gender = if (isMale) Gender.male else Gender.female
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultLiveData.setValue(Resource.success(it, false))
                }, {
                    resultLiveData.setValue(Resource.error(it))
                })
    }
}
