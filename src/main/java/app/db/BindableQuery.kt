package app.db

// A query with its arguments, as SqliteDatabase runs it and SimpleSqliteQuery implements it: absent from the tree,
// with the members SimpleSqliteQuery overrides
interface BindableQuery {
    val sql: String

    fun bindTo(statement: SqliteStatement)
}
