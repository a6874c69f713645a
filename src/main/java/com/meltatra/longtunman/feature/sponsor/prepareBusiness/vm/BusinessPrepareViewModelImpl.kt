/*
 * Refreshes the signed-in user and reports the outcome through resultLiveData, posting an empty
 * BusinessPrepareResult on success or one carrying the error on failure.
 */
package com.meltatra.longtunman.feature.sponsor.prepareBusiness.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import businessprepare.BusinessPrepareResult
import app.business.BusinessPrepareViewModel
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class BusinessPrepareViewModelImpl(
    private val currentUserProvider: CurrentUserProvider
) : ViewModel(), BusinessPrepareViewModel {

    private var disposables = CompositeDisposable()

    override val resultLiveData = MutableLiveData<BusinessPrepareResult>()

    override fun loadCurrentUser() {
        // The refresh runs on the io scheduler, and its result is delivered on the main thread.
        val disposable = currentUserProvider.refreshCurrentUser()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    resultLiveData.postValue(BusinessPrepareResult())
                },
                {
                    resultLiveData.postValue(BusinessPrepareResult(it))
                }
            )
        // Goes through renewDisposables, so a bag disposed earlier is swapped for a fresh one
        // instead of cancelling this subscription at once.
        renewDisposables().add(disposable)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it right away, so it is replaced
     * with a new one before reuse.
     */
    private fun renewDisposables(): CompositeDisposable {
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }
        return disposables
    }

    override fun onCleared() {
        // Cancels any pending refresh, so no result is posted after the view model is cleared.
        disposables.dispose()
        super.onCleared()
    }
}
