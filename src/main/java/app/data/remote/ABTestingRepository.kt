/*
 * Defines a store of A/B experiments and one HTTP header, filled by a GraphQL fetch and emptied by
 * clear.
 */
package app.data.remote

import app.analytics.Experiment
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.core.Completable

interface ABTestingRepository {
    fun clear()
    fun fetchHeaders(apolloClient: GraphqlClient): Completable
    fun getItems(): List<Experiment>
    fun getHeader(): ABTestingHTTPHeader?

    data class ABTestingHTTPHeader(val key: String, val value: String)
}
