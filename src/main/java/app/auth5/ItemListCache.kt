/*
 * Keeps the latest business-role list in a BehaviorSubject that starts with an empty list, so a
 * new subscriber gets a value at once. refresh() takes one of three paths: a logged-out user gets
 * an empty list, a live subscription only triggers fetchRoles(), and otherwise it subscribes to
 * observeBusinessRoles() and pushes each non-null list into the subject. clear() empties the list
 * and drops the subscription. currentUser is lateinit, so it must be assigned before refresh() is
 * called.
 */
package app.auth5

import app.business.data.BusinessRepository
import com.branotix.core.authentication.CurrentUserProvider
import app.feed12.BusinessShortFragment
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class ItemListCache constructor(
    private val businessUtil: BusinessRepository
) {

    var subject = BehaviorSubject.create<List<BusinessShortFragment>>().apply {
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

    /**
     * The subscription is stored in disposable, which makes later refresh() calls take the
     * fetchRoles() path. The returned Completable completes on the first list, but the
     * subscription stays open and keeps feeding the subject.
     */
    private fun subscribeToSource(emitter: CompletableEmitter): Unit {
        disposable = businessUtil.observeBusinessRoles()
            .doOnSubscribe { d -> clearDisposable(d) }
            .subscribe(
                { list -> onListLoaded(emitter, list) },
                { e -> onLoadError(emitter, e) },
                { onSourceComplete(emitter) }
            )
    }

    private fun onListLoaded(emitter: CompletableEmitter, list: List<BusinessShortFragment>?) {
        if (list != null) {
            subject.onNext(list)
        }
        emitter.onComplete()
    }

    /**
     * Dropping the stored subscription here means the next refresh() subscribes again.
     */
    private fun onLoadError(emitter: CompletableEmitter, e: Throwable) {
        disposeCurrent()
        emitter.onError(e)
    }

    private fun onSourceComplete(emitter: CompletableEmitter) {
        disposeCurrent()
        emitter.onComplete()
    }

    private fun clearDisposable(d: Disposable) {
        // Runs inside subscribe(), before its result is assigned to disposable, so the stored
        // value ends up being the new subscription.
        disposable = null
    }

    fun clear() {
        subject.onNext(emptyList())
        disposeCurrent()
    }

    fun refresh(): Completable {
        return if (currentUser.isLoggedIn()) {
            if (disposable != null) {
                loadIgnoringResult()
            } else {
                createLoadSource()
            }
        } else {
            subject.onNext(emptyList())
            Completable.complete()
        }
    }
}
