/*
 * Joins two text inputs into one age, checks it with AgeValidator and saves it to the user's
 * profile. checkAge updates validLiveData and errorMessageLiveData as the user types. submitAge
 * reports loading, success or error through resultLiveData. next clears that result before asking
 * AuthFlowManager for the next navigation target.
 */
package com.meltatra.longtunman.feature.auth.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import com.branotix.core.authentication.CurrentUserProvider
import com.branotix.core.authentication.CurrentUserProvider2
import flow.AuthFlowManager
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import navigation.NavigationTarget
import app.resource2.Resource
import app.authen.validation.AgeValidator

class RegisterAgeViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val ageValidator: AgeValidator,
    val authFlowManager: AuthFlowManager
) : ViewModel() {
    val errorMessageLiveData = MutableLiveData<String?>()
    val validLiveData = MutableLiveData<Boolean>()
    val resultLiveData = MutableLiveData<Resource<*>?>()
    var currentInput = ""
        private set

    private fun validate(edt1: String, edt2: String, errorMessage: String): Boolean {

        currentInput = "$edt1$edt2".trim()
        // Blank or non-numeric text becomes -1, so the validator always gets an Int. For example,
        // "2" and "5" give 25, while "2 " and "5" give "2 5", which fails to parse and becomes -1.
        val input = if (currentInput.isBlank()) -1 else currentInput.toIntOrNull() ?: -1
        val result = ageValidator.validate(input, errorMessage)

        errorMessageLiveData.postValue(result.errorMessage())
        return result.isValid()
    }

    fun checkAge(edt1: String, edt2: String, errorMessage: String) {
        // Validates only when both parts are filled; otherwise the age is reported invalid and
        // currentInput and the error message stay unchanged.
        if (edt1.isNotBlank() && edt2.isNotBlank())
            validLiveData.postValue(validate(edt1, edt2, errorMessage))
        else
            validLiveData.postValue(false)
    }

    fun next(): NavigationTarget {
        resultLiveData.postValue(null)
        return authFlowManager.nextFromAge(this)
    }

    fun submitAge(age: Int): Disposable {
        // The input is marked invalid while the request runs. Only the error branch sets it back
        // to true, so it stays false after success.
        validLiveData.postValue(false)
        // setValue must run on the main thread, so submitAge has to be called from it.
        resultLiveData.setValue(Resource.loading())
        return currentUserProvider
                .updateProfile(CurrentUserProvider2.Request(age = age))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    resultLiveData.setValue(Resource.success(it, false))
                }, {
                    validLiveData.postValue(true)
                    resultLiveData.setValue(Resource.error(it))
                })
    }
}
