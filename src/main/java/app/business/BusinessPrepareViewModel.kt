/*
 * Runs the current user's email-verification check on the io scheduler and posts the outcome to
 * LiveData on the main thread. Success posts a state with no error, and failure posts a state
 * holding the Throwable. Each subscription goes into a CompositeDisposable, which onCleared
 * disposes.
 */
package app.business

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class BusinessPrepareViewModel(
    private val currentUserProvider: CurrentUserProvider,
) : ViewModel(), BusinessPrepareContract {

    private var disposables = CompositeDisposable()

    override val state: MutableLiveData<BusinessPrepareState> = MutableLiveData()

    /**
     * Replaces the container only once it has been disposed, because a disposed
     * CompositeDisposable disposes anything added to it straight away.
     */
    private fun renewDisposables() = disposables.run {
        if (isDisposed) CompositeDisposable().also { disposables = it } else this
    }

    private fun emitLoading() = BusinessPrepareState()
        .also { state.postValue(it) }

    private fun emitError(e: Throwable) = BusinessPrepareState(e)
        .also { state.postValue(it) }

    /**
     * Each call starts a new check and keeps earlier subscriptions running until onCleared.
     */
    override fun prepare() {
        currentUserProvider.checkEmailVerified()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ emitLoading() }, { emitError(it) })
            .let { renewDisposables().add(it) }
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }
}
