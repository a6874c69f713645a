/*
 * Runs the recent-search save mutation for a security id and turns its boolean payload into a
 * typed result. A failure from the client is passed on with its source and error. A success whose
 * data or field is null becomes a Failure carrying a conversion-error message. Anything thrown
 * while reading the data is also turned into a Failure.
 */
package invest.search2

import android.os.Handler
import android.os.Looper
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.graphql3.Defaults
import app.graphql3.InvestRecentSearchSaveMutation
import app.graphql4.GraphqlClient

class ApolloBooleanFetcher(
    private val apolloClient: GraphqlClient
) {
    suspend fun fetchBoolean(id: String): GraphqlClient.Result<Boolean> {
        val result = apolloClient.fetchAwait(InvestRecentSearchSaveMutation(id))

        // The client Failure is rebuilt with the same source and error so that its type becomes
        // Result<Boolean>.
        return when (result) {
            is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
            is GraphqlClient.Result.Success -> {
                try {
                    val boolean = result.response.data?.investRecentSearchSave
                    if (boolean != null) {
                        GraphqlClient.Result.Success(result.source, boolean)
                    } else {
                        // A null data object and a null investRecentSearchSave field both land
                        // here, and the message names the source and the from and to types.
                        GraphqlClient.Result.Failure(result.source, ErrorInfo("Conversion Error\nsource:\t${result.source}\nfromType:\t${ApolloResponse::class.java}\ntoType:\t${Boolean::class.javaObjectType}"))
                    }

                } catch (e: Throwable) {
                    // When Defaults.DEFAULT_FLAG is true, a posted runnable also rethrows the
                    // throwable on the main thread, where it surfaces as an uncaught exception;
                    // the Failure below is returned either way.
                    if (Defaults.DEFAULT_FLAG) {
                        Handler(Looper.getMainLooper()).post { throw e }
                    }
                    GraphqlClient.Result.Failure(result.source, e.toErrorInfo())
                }
            }
        }

    }
}
