package apollo.query

import app.graphql3.VoucherUnitRedeemMutation
import app.graphql4.GraphqlClient

class QueryExecutor(private val apolloClient: GraphqlClient) {

    /**
     * Builds a VoucherUnitRedeemMutation from code and sends it through the client's mutateAwait.
     */
    suspend fun execute(code: String) = apolloClient.mutateAwait(VoucherUnitRedeemMutation(code))
}
