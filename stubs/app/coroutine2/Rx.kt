// Stand-in for Apollo's ApolloCall.toFlow, under the name QueryErrorWatcher imports from app.coroutine2 (the tree's own
// toFlow there takes an ObservableSource): the normalized cache's QueryWatcher is this project's stand-in, not Apollo's
// call, so Apollo's own toFlow can't take it.
package app.coroutine2

import app.coroutine.QueryWatcher
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.DefaultApolloException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The watcher's answers, a failure coming as an answer with its exception set, as Apollo's toFlow gives it. */
fun QueryWatcher.toFlow(): Flow<n4.e_2<*>> = watch().catch { failure ->
    emit(n4.e_2<Any>(null, exception = failure as? ApolloException ?: DefaultApolloException(failure.message, failure)))
}
