package query

/** The answer of a GraphQL request as its caller reads it, once taken out of the response. */
data class QueryResult<out T>(val result: T)
