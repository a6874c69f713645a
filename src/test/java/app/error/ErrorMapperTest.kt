/*
 * Checks how ErrorMapper classifies failures. A ConnectException and an ApolloNetworkException
 * count as network errors. A server error built from a GraphQL error keeps its code extension, and
 * its fatal extension decides whether it may be retried.
 */
package app.error

import com.apollographql.apollo.api.Error
import com.apollographql.apollo.exception.ApolloNetworkException
import com.branotix.core.error.BditCoreError
import java.net.ConnectException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorMapperTest {

    /**
     * Builds a BditCoreError from an Apollo Error whose extensions hold the given code and, only
     * when fatal is non-null, a fatal flag as a string, so null leaves the flag out altogether.
     */
    private fun serverError(code: String, fatal: String?): BditCoreError {
        val builder = Error.Builder("failed").putExtension("code", code)
        fatal?.let { builder.putExtension("fatal", it) }
        return BditCoreError(RuntimeEnvironment.getApplication(), builder.build())
    }

    @Test
    fun `a lost connection is a network error, and Apollo's network failure is shown as one`() {
        assertTrue(ErrorMapper.isNetworkError(ConnectException()))
        assertTrue(ErrorMapper.toErrorInfo(ConnectException()).isNetworkError)

        val apolloFailure = ErrorMapper.toErrorInfo(ApolloNetworkException("offline", null))
        assertEquals(ErrorType.NETWORK_ERROR, apolloFailure.toParcelable().type)
    }

    @Test
    fun `a server error keeps its code, is retryable only when marked not fatal, and is silent when unauthorized`() {
        val retryable = ErrorMapper.toErrorInfo(serverError("rate-limited", "false"))
        assertEquals("rate-limited", retryable.code)
        assertEquals(ErrorType.ERROR, retryable.type)
        assertTrue(retryable.isRetryable)
        assertFalse(retryable.toParcelable().isFatal)

        // No fatal extension is set here, and the test expects that absence to mean not retryable;
        // the auth-unauthorized code is what it expects to make the error silent.
        val fatal = ErrorMapper.toErrorInfo(serverError("auth-unauthorized", null))
        assertFalse(fatal.isRetryable)
        assertTrue(fatal.isSilent)
    }
}
