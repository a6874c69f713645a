/*
 * Holds the registration screen's state. validateName sets nameValid from the entered text.
 * register calls currentUserProvider off the main thread and reports loading, then ready or error,
 * through registerState. openNextScreen clears that state before asking authFlowManager where to
 * go. Subscriptions share one CompositeDisposable, which is replaced if it is already disposed and
 * is disposed in onCleared.
 */
package account.viewmodel

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.auth.flow.AuthRouter
import app.business.data.ImageSizes
import app.identity.LoadResult
import app.support.BundleProvider
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class RegisterViewModel(
    val authFlowManager: AuthRouter,
    private val currentUserProvider: CurrentUserProvider,
    private val photoSizeUtil: ImageSizes
) : ViewModel() {


    private var disposable: CompositeDisposable = CompositeDisposable()
    val nameValid: MutableLiveData<Boolean> = MutableLiveData()
    val registerState: MediatorLiveData<LoadResult<Boolean>> = MediatorLiveData()
    var maxNameLength = 50

    fun validateName(txt: String?) {
        // Null or empty text is invalid; with maxNameLength at 50, a 50-character name passes and
        // a 51-character name fails.
        nameValid.value = !txt.isNullOrEmpty() && txt!!.length <= maxNameLength
    }

    fun openNextScreen(): BundleProvider? {
        registerState.value = null
        return authFlowManager.resolveVmStatus(this)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it at once, so a fresh one is
     * swapped in before new work is added.
     */
    private fun getDisposable(): CompositeDisposable {
        if (disposable.isDisposed) {
            disposable = CompositeDisposable()
        }
        return disposable
    }

    private fun onRegisterSuccess() {
        authFlowManager.refreshIdToken()
        registerState.postValue(LoadResult.ofReady(true, false))
    }

    private fun onRegisterError(e: Throwable) {
        // nameValid goes false when register starts and returns to true only here, so after a
        // failure the name can be submitted again; after success it stays false.
        nameValid.value = true
        registerState.postValue(LoadResult.ofError(e))
    }

    fun register(registerName: String) {
        nameValid.value = false
        registerState.postValue(LoadResult.ofLoading())
        // The request runs on the io scheduler and both callbacks run on the main thread, which
        // lets onRegisterError set nameValid.value directly.
        getDisposable().add(currentUserProvider.registerWithName(registerName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onRegisterSuccess, ::onRegisterError)
        )
    }

    override fun onCleared() {
        disposable.dispose()
        super.onCleared()
    }
}
