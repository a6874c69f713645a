package user

import app.feed12.PageFragment
import app.repository.AccountRepository

/**
 * The accounts the podcast composer reads, in the RxJava 2 form its view model chains: a page by
 * id, from AccountRepository.
 */
class UserManager(private val accountRepository: AccountRepository) {

    /** The page, from the cache unless forceRefresh; a missing page arrives as an error. */
    fun getPage(pageId: String, forceRefresh: Boolean): io.reactivex.Observable<PageFragment> {
        val source = accountRepository.getPage(pageId, forceRefresh)
        return io.reactivex.Observable.create { emitter ->
            val subscription = source.subscribe(emitter::onNext, emitter::onError, emitter::onComplete)
            emitter.setCancellable { subscription.dispose() }
        }
    }
}
