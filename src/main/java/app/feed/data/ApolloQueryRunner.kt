/*
 * Sends a follow-topic save mutation for one topic and action through the GraphQL client and
 * returns its awaited result untyped.
 */
package app.feed.data

import app.graphql3.FollowTopicSaveMutation
import app.graphql4.GraphqlClient
import app.schema.FollowAction

class ApolloQueryRunner(private val apolloClient: GraphqlClient) {

    suspend fun runQuery(topicId: String, action: FollowAction): Any? {
        val mutation = FollowTopicSaveMutation(topicId, action)
        return this.apolloClient.mutateAwait(mutation)
    }

}
