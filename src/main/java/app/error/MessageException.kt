/*
 * Defines a throwable whose equality depends only on its message; it has no cause and records no
 * stack trace because writableStackTrace is false.
 */
package app.error

internal open class MessageException(message: String = "") : Throwable(message, null, true, false) {
    override fun equals(other: Any?): Boolean {
        if (other is MessageException) {
            return message == other.message
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return javaClass.hashCode().plus(message?.hashCode() ?: 0)
    }
}
