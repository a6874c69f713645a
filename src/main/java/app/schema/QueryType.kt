package app.schema

/**
 * The schema's root Query type, under the name the operations read it by.
 */
object QueryType {
    val type get() = FieldKeys.queryType
}
