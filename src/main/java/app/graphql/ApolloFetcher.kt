/*
 * Sends a prototype-prepare mutation for an operation through the GraphQL client and turns the
 * response into its prepared string, or null.
 */
package app.graphql

import app.coroutine.context.ApolloResponse
import app.graphql3.PrototypePrepareMutation
import app.graphql4.GraphqlClient
import app.schema.PrototypeOperation
import io.reactivex.rxjava3.core.Single

class ApolloFetcher(private val apolloClient: GraphqlClient) {
    fun execute(
        operation: PrototypeOperation
    ): Single<String?> {
        return apolloClient.mutate(PrototypePrepareMutation(operation))
            .map { extractData(it) }
    }

    private fun extractData(response: ApolloResponse<*>): String? {
        // The safe cast yields null when the response carries no data of this mutation's type.
        return (response.data as? PrototypePrepareMutation.Data)?.prototypePrepare
    }
}
