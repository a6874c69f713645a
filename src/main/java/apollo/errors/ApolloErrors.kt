/*
 * Keeps one shared error handler that by default prints a notice and the stack trace to standard
 * output.
 */
package apollo.errors

abstract class ApolloErrors {
    companion object {
        private val unhandledErrorHandler = { it: Throwable -> System.out.println("Apollo: unhandled exception"); it.printStackTrace() }

        private var errorHandler = unhandledErrorHandler

        fun getErrorHandler() = errorHandler
    }
}
