/*
 * Fetches one voucher type by slug through fetchNetworkOnly, with the badge photo size, and
 * narrows the generic response into a typed Result. A Failure is rebuilt with the same source and
 * error. On Success, null data or a null voucher_type yields a Failure whose message names the
 * source and both types. A throwable inside the Success branch becomes a Failure via ErrorMapper
 * and, when Defaults.DEFAULT_FLAG is true, is also posted to the main looper to be thrown there.
 */
package app.photos2

import android.os.Handler
import android.os.Looper
import app.business.data.ImageSizes
import app.coroutine.context.ApolloResponse
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.graphql3.Defaults
import app.graphql3.VoucherTypeQuery
import app.graphql4.GraphqlClient

class PhotoConverter(
  private val apolloClient: GraphqlClient,
  private val photoSizeUtil: ImageSizes
) {

  suspend fun loadConvertedItem(slug: String): GraphqlClient.Result<VoucherTypeQuery.Voucher_type> {
    val query = VoucherTypeQuery(slug, photoSizeUtil.badgeSize)
    return when (val result = apolloClient.fetchNetworkOnly(query)) {
      is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(result.source, result.error)
      is GraphqlClient.Result.Success -> try {
        val voucherType = (result.response.c as VoucherTypeQuery.Data?)?.voucher_type
        if (voucherType != null) GraphqlClient.Result.Success(result.source, voucherType)
        else GraphqlClient.Result.Failure(
          result.source,
          ErrorInfo(
            message = "Conversion Error\nsource:\t${result.source}\nfromType:\t${ApolloResponse::class.java}" +
              "\ntoType:\t${VoucherTypeQuery.Voucher_type::class.java}"
          )
        )
      } catch (t: Throwable) {
        // Rethrow on the main thread so the error surfaces as a crash when the flag is set.
        if (Defaults.DEFAULT_FLAG) {
          val runnable = RethrowRunnable(t)
          Handler(Looper.getMainLooper()).post(runnable)
        }
        GraphqlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(t))
      }
    }
  }

}
