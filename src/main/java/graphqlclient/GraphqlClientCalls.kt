package graphqlclient

import app.graphql4.GraphqlClient

/**
 * The top-level forms of [GraphqlClient]'s query that the views import (`query(client, q)`,
 * `queryFlow(client, q)`, `observeQuery`): each runs the query as [GraphqlClient.observeQuery] does,
 * from the server, as an Observable of its responses.
 */
fun <D : n4.a1_2.a_2> query(client: GraphqlClient, query: n4.a1_2<D>) = client.observeQuery(query)

fun <D : n4.a1_2.a_2> queryFlow(client: GraphqlClient, query: n4.a1_2<D>) = client.observeQuery(query)

fun <D : n4.a1_2.a_2> observeQuery(client: GraphqlClient, query: n4.a1_2<D>) = client.observeQuery(query)
