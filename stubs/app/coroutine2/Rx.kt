// Stand-in for kotlinx-coroutines-rx3's rxSingle and asObservable, and for Apollo's ApolloCall.toFlow, under the
// names GraphqlClient and QueryErrorWatcher import from app.coroutine2 (the tree's own copies there are Java or take
// other, missing types).
package app.coroutine2

import app.coroutine.QueryWatcher
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.DefaultApolloException
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.rx3.asObservable
import kotlinx.coroutines.rx3.rxSingle

fun <T : Any> createSingle(block: suspend CoroutineScope.() -> T): Single<T> = rxSingle(block = block)

fun <T : Any> Flow<T>.rxObservable(): Observable<T> = asObservable()

/** The watcher's answers, a failure coming as an answer with its exception set, as Apollo's toFlow gives it. */
fun QueryWatcher.toFlow(): Flow<n4.e_2<*>> = watch().catch { failure ->
    emit(n4.e_2<Any>(null, exception = failure as? ApolloException ?: DefaultApolloException(failure.message, failure)))
}
