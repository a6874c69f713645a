/*
 * Keeps the experiment list and header from the last GraphQL A/B query in memory. fetchHeaders
 * runs the query, and each response that carries data replaces both values. An error resets them
 * through clear. Getters return whatever the last fetch, clear or setter left.
 */
package app.data.remote

import app.analytics.Experiment
import app.data.remote.ABTestingRepository.ABTestingHTTPHeader
import app.graphql3.ABTestingQuery
import app.graphql4.GraphqlClient
import io.reactivex.rxjava3.core.Completable

class ABTestingRepositoryImpl : ABTestingRepository {

    private var items = listOf<Experiment>()
    private var header: ABTestingHTTPHeader? = null

    override fun clear() {
        items = listOf()
        header = null
    }

    override fun fetchHeaders(apolloClient: GraphqlClient): Completable {
        // ignoreElements drops each mapped Unit, so callers see only completion or error; the
        // stored fields are the real result.
        return apolloClient.queryFlow(ABTestingQuery())
            .map {
                // Stored values stay untouched when the response carries no data
                (it.c as ABTestingQuery.ABTestingData?)?.let { data ->
                    data.ab_testing.experiments.map { item ->
                        Experiment(
                            name = item.name,
                            variant = item.variant
                        )
                    }
                        .also { experiments ->
                            this.items = experiments
                        }

                    // The header is set from the same response right after the items, so both
                    // reflect one fetch.
                    data.ab_testing.http_header.apply {
                        this@ABTestingRepositoryImpl.header =
                            ABTestingHTTPHeader(key = key, value = value)
                    }
                }
                Unit
            }
            .doOnError { clear() }
            .ignoreElements()
    }

    override fun getItems(): List<Experiment> = items

    override fun getHeader(): ABTestingHTTPHeader? = header

    fun setItems(items: List<Experiment>) {
        this.items = items
    }

    fun setHeader(header: ABTestingHTTPHeader?) {
        this.header = header
    }
}
