/*
 * Wraps a SQL string and optional positional arguments as a BindableQuery; bindTo hands the
 * arguments to the companion ArgBinder, which walks them in order and calls the matching typed
 * bind method on the statement for each one.
 */
package app.db

internal class SimpleSqliteQuery(
    private val query: String,
    private val bindArgs: Array<Any?>?
) : BindableQuery {

    /**
     * With no arguments, bindTo binds nothing, because bindAll skips a null array.
     */
    constructor(query: String) : this(query, null)

    override val sql: String
        get() = query

    override fun bindTo(statement: SqliteStatement) {
        ArgBinder.bindAll(statement, bindArgs)
    }

    companion object ArgBinder {

        /**
         * Maps one Kotlin value to a SQLite storage class: Float is widened to double, Int, Short
         * and Byte are widened to long, and Boolean becomes 1 or 0; any other type throws
         * IllegalArgumentException.
         */
        private fun bindArg(statement: SqliteStatement, position: Int, arg: Any?) {
            when(arg) {
                null -> statement.bindNull(position)
                is ByteArray -> statement.bindBlob(position, arg)
                is Float -> statement.bindDouble(position, arg.toDouble())
                is Double -> statement.bindDouble(position, arg)
                is Long -> statement.bindLong(position, arg)
                is Int -> statement.bindLong(position, arg.toLong())
                is Short -> statement.bindLong(position, arg.toLong())
                is Byte -> statement.bindLong(position, arg.toLong())
                is String -> statement.bindString(position, arg)
                is Boolean -> statement.bindLong(position, if (arg) 1L else 0L)
                else -> {
                    val errorMessage = buildString {
                        append("Cannot bind ")
                        append(arg)
                        append(" at index ")
                        append(position)
                        append(" Supported types: Null, ByteArray, Float, Double, Long, Int,")
                        append(" Short, Byte, String")
                    }
                    throw IllegalArgumentException(errorMessage)
                }
            }
        }

        // Bind positions are 1-based.
        fun bindAll(statement: SqliteStatement, args: Array<out Any?>?) {
            // For example the array ["a", 5, null] gives bindString(1, "a"), bindLong(2, 5L) and
            // bindNull(3).
            args?.forEachIndexed { index, arg -> bindArg(statement, index + 1, arg) }
        }

    }
}
