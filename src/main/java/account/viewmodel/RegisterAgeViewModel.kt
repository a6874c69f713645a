/*
 * Handles the age step of registration. Two text inputs are joined, checked by the integer
 * validator, and the result drives submitEnabled and validationMessage. registerAge sends the age
 * as a profile update and publishes loading, ready or error into registerResult; openNextScreen
 * clears that result and asks the router for the next destination.
 */
package account.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.branotix.core.authentication.AuthRepository
import com.branotix.core.authentication.CurrentUserProvider

import app.auth.flow.AuthRouter
import app.identity.LoadResult
import app.support.BundleProvider
import app.validation.IntegerValidator

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterAgeViewModel(
    private val currentUserProvider: CurrentUserProvider,
    private val ageValidator: IntegerValidator,
    val authFlowManager: AuthRouter
) : ViewModel() {

    val validationMessage = MutableLiveData<String?>()
    val submitEnabled = MutableLiveData<Boolean>()
    val registerResult = MediatorLiveData<LoadResult<*>?>()
    /**
     * Last joined age text, set only by validateAge; empty until both inputs were non-blank.
     */
    private var enteredAge = ""

    fun validateInputs(edt1: String, edt2: String, errorMessage: String) {
        // Blank input disables submit without running the validator, so validationMessage and
        // enteredAge keep their previous values.
        if (edt1.isBlank() || edt2.isBlank()) {
            submitEnabled.postValue(false)
            return
        }
        val isValid = validateAge(edt1, edt2, errorMessage)
        submitEnabled.postValue(isValid)
    }

    fun getEnteredAge(): String = enteredAge

    fun registerAge(age: Int): Disposable {
        submitEnabled.postValue(false)
        // Uses setValue, so this must be called on the main thread.
        registerResult.setValue(LoadResult.ofLoading<Any>())

        val profileInfo = AuthRepository.ProfileInfo(age = age)

        // Work runs on the io scheduler and results arrive on the main thread, where setValue is
        // allowed. The caller owns the returned Disposable.
        return currentUserProvider.updateProfile(profileInfo)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result ->
                    registerResult.setValue(LoadResult.ofReady(result, false))
                },
                { error ->
                    submitEnabled.postValue(true)
                    // Submit is re-enabled only on failure; after success it stays disabled.
                    registerResult.setValue(LoadResult.ofError<Any>(error))
                }
            )
    }

    fun openNextScreen(): BundleProvider? {
        // postValue clears the result asynchronously, after this call returns.
        registerResult.postValue(null)
        return authFlowManager.resolveEmptyVm(this)
    }

    private fun validateAge(edt1: String, edt2: String, errorMessage: String): Boolean {
        // Inputs "2" and "5" give "25", validated as 25; text that is not an integer is passed as
        // -1.
        enteredAge = (edt1 + edt2).trim()
        val result = ageValidator.validate(enteredAge.toIntOrNull() ?: -1, errorMessage)
        validationMessage.postValue(result.message)
        return result.valid
    }
}
