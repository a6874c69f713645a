package com.meltatra.longtunman.manager.data

import app.graphql4.GraphqlClient

/**
 * Builds the GraphQL operations for series (their details, articles, reactions and edits) and
 * adapts their responses; the list screens' bases hold it for their series rows. Its operations
 * join as the screens that call them come into the build.
 */
class BditSeriesManager(
        private val bditApolloClient: GraphqlClient
)
