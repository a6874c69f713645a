/*
 * Checks a name's length, saves the name through CurrentUserProvider and reports progress through
 * resultLiveData. checkLength updates validLiveData. submitName disables validLiveData while the
 * update runs and re-enables it only on failure, and a successful update also notifies
 * AuthFlowManager. Subscriptions are kept in a CompositeDisposable, which onCleared disposes.
 */
package com.meltatra.longtunman.feature.auth.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.branotix.core.authentication.CurrentUserProvider
import flow.AuthFlowManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import navigation.NavigationTarget
import app.resource2.Resource
import util.PhotoSizeUtil

class RegisterNameViewModel(
    val authFlowManager: AuthFlowManager,
    private val currentUserProvider: CurrentUserProvider,
    private val photoSizeUtil: PhotoSizeUtil
) : ViewModel() {
    val validLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Resource<Boolean>?>()
    var maxLength = 50

    private var disposables = CompositeDisposable()
        get() = when (field.isDisposed) {
            true -> CompositeDisposable().also { field = it }
            false -> field
        }

    fun checkLength(s: String?) {
        // Null or empty input gives false. With maxLength 50, a 50-character name passes and a
        // 51-character name fails.
        validLiveData.postValue(s?.isNotEmpty() == true && s.length <= maxLength)
    }

    fun next(): NavigationTarget {
        resultLiveData.postValue(null)
        return authFlowManager.nextFromName(this)
    }

    fun submitName(registerName: String) {
        validLiveData.postValue(false)
        resultLiveData.setValue(Resource.loading())
        disposables.add(currentUserProvider
                .updateName(registerName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Runs before the success value is set, so observers of resultLiveData react
                    // only after onNameRegistered has returned.
                    authFlowManager.onNameRegistered()
                    resultLiveData.setValue(Resource.success(true, false))
                }, {
                    validLiveData.postValue(true)
                    resultLiveData.setValue(Resource.error(it))
                }))
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
