package app.schema

/**
 * The schema's root Mutation type, under the name the operations read it by.
 */
object MutationType {
    val type get() = Columns.mutationType
}
