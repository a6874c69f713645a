/*
 * Fetches one payment's history info and narrows the GraphQL reply to its
 * PaymentHistoryInfoFragment. Image sizes from ImageSizes go into the query. The reply then splits
 * three ways: a transport Failure is passed on, a Success without the fragment becomes a
 * "Conversion Error" Failure, and any exception thrown while reading the data becomes a Failure
 * too. When the default flag is set, that exception is also rethrown later on the main thread.
 */
package payment.history

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.PaymentHistoryInfoFragment
import app.graphql3.Defaults
import app.graphql3.PaymentHistoryInfoQuery
import app.graphql4.GraphqlClient
import app.graphql4.GraphqlClient.Result
import app.graphql4.GraphqlClient.Result.Failure
import app.graphql4.GraphqlClient.Result.Success
import app.coroutine.context.e_2

class PaymentResponseMapper(
    private val photoSizeUtil: ImageSizes,
    private val apolloClient: GraphqlClient,
) {

    /**
     * Badge, poster and carousel sizes fill the small profile photo, medium profile photo and
     * medium photo parameters.
     */
    suspend fun fetchAndConvert(paymentId: String): Result<PaymentHistoryInfoFragment> {
        val query = PaymentHistoryInfoQuery(
            id = paymentId,
            sizeProfilePhotoS = photoSizeUtil.badgeSize,
            sizeProfilePhotoM = photoSizeUtil.posterSize,
            sizePhotoM = photoSizeUtil.carouselSize
        )
        val result = apolloClient.fetchWithPolicy(query = query)
        if (result is Failure) {
            // A new Failure is built because the incoming one is typed for the raw response, not
            // for the fragment result.
            return Failure(source = result.source, error = result.error)
        }
        // Every result that is not a Failure is treated as a Success here.
        val convertible: e_2<*> = (result as Success<e_2<*>>).response
        return try {
            // A ClassCastException from this cast is caught by the catch below.
            val queryData = convertible.c as PaymentHistoryInfoQuery.PaymentHistoryInfoData?
            val data: PaymentHistoryInfoFragment? = queryData?.payment?.paymentHistoryInfoFragment
            // The fragment is null when either the payment or its fragment is missing from the
            // data.
            if (data != null) {
                Success(source = result.source, response = data)
            } else Failure(
                source = result.source, error = ErrorInfo(
                    buildString {
                        append("Conversion Error\n")
                        append("source:\t").appendLine(result.source)
                        append("fromType:\t").appendLine(e_2::class.java)
                        append("toType:\t").append(PaymentHistoryInfoFragment::class.java)
                    }
                )
            )
        } catch (e: Throwable) {
            // Rethrows the error on the main thread when the flag is on
            if (Defaults.DEFAULT_FLAG) Handler(Looper.getMainLooper()).post(ThrowableRunner(e))
            // The Failure is returned whatever the flag says. The posted throw runs later and
            // separately on the main looper.
            Failure(source = result.source, error = e.toErrorInfo())
        }
    }

    /**
     * Running this throws the wrapped throwable on whatever thread runs it, which here is the main
     * thread it was posted to.
     */
    class ThrowableRunner(private val throwable: Throwable) : Runnable {
        override fun run() {
            throw throwable
        }
    }

}
