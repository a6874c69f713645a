package app.auth5

import app.business.data.BusinessRepository
import com.branotix.core.authentication.CurrentUserProvider
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject

class ItemListCache constructor(
    private val businessUtil: BusinessRepository
) {

    /**
     * Seeded with an empty list so new subscribers get a value at once, before any load finishes.
     */
    var subject = BehaviorSubject.create<List<Any>>().apply {
        onNext(emptyList())
    }
        private set

    lateinit var currentUser: CurrentUserProvider

    private var disposable: Disposable? = null

    private fun disposeCurrent() {
        disposable?.let {
            it.dispose()
            disposable = null
        }
    }

    private fun loadIgnoringResult(): Completable {
        return businessUtil.fetchRoles()
            .ignoreElement()
    }

    private fun createLoadSource(): Completable {
        return Completable.create(::subscribeToSource)
    }

    private fun subscribeToSource(emitter: CompletableEmitter): Unit {
        disposable = businessUtil.observeBusinessRoles()
            .subscribe(
                { list -> onListLoaded(emitter, list) },
                { e -> onLoadError(emitter, e) },
                { onSourceComplete(emitter) },
                { d -> clearDisposable(d) }
            )
    }

    private fun onListLoaded(emitter: CompletableEmitter, list: List<Any>?) {
        if (list != null) {
            subject.onNext(list)
        }
        // Completes on the first list, but the subscription stays open so later lists still update
        // subject; the emitter ignores further completions.
        emitter.onComplete()
    }

    private fun onLoadError(emitter: CompletableEmitter, e: Throwable) {
        disposeCurrent()
        emitter.onError(e)
    }

    private fun onSourceComplete(emitter: CompletableEmitter) {
        disposeCurrent()
        emitter.onComplete()
    }

    private fun clearDisposable(d: Disposable) {
        disposable = null
    }

    fun clear() {
        subject.onNext(emptyList())
        disposeCurrent()
    }

    fun loadItems(): Completable {
        return if (currentUser.isLoggedIn()) {
            // A live subscription already feeds subject, so only fetchRoles is run and its result
            // discarded.
            if (disposable != null) {
                loadIgnoringResult()
            } else {
                createLoadSource()
            }
        } else {
            // When logged out, resets to empty and completes without fetching.
            subject.onNext(emptyList())
            Completable.complete()
        }
    }
}
