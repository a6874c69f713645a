/*
 * Sends a profile-save mutation, authorized as the page given to setPageId, and unwraps the page
 * fragment it returns. setPageId must run before loadPhoto, or reading the lateinit pageId throws.
 * A success without the fragment becomes a Failure carrying a conversion message. Exceptions while
 * unwrapping also become Failures. Transport failures are passed on with their source.
 */
package app.photo.data2

import android.os.Handler
import android.os.Looper
import app.graphql3.BuildConfig
import app.business.data.ImageSizes
import app.error.ErrorInfo
import app.error.toErrorInfo
import app.feed12.PageFragment
import app.graphql3.CurrentPageSaveProfileWebMutation
import app.graphql4.GraphqlClient
import app.coroutine.context.e_2

class PhotoRepository(private val apolloClient: GraphqlClient, private val photoSizeUtil: ImageSizes){
    /**
     * Set only through setPageId and read by each loadPhoto call.
     */
    private lateinit var pageId : String

   suspend fun loadPhoto(s: String): GraphqlClient.Result<PageFragment>{
       // Requests are made with page-level authorization, not user authorization.
       val a_ = GraphqlClient.AuthorizationData(pageId, GraphqlClient.AuthType.PAGE)
       // The string s is sent along with four image sizes from photoSizeUtil.
       val m2_ = CurrentPageSaveProfileWebMutation(s, photoSizeUtil.badgeSize, photoSizeUtil.posterSize, photoSizeUtil.landscapeSize, photoSizeUtil.coverSize)
       return when (val c_ = apolloClient.fetchAwait(m2_, a_)) {
           is GraphqlClient.Result.Success -> {
               try {
                   // A null at any step of this chain gives null, which the check below turns into
                   // a Failure.
                   val k50 = c_.response.c?.currentpageSaveProfile?.pageFragment
                   if (k50 != null) GraphqlClient.Result.Success(c_.source, k50)
                   else GraphqlClient.Result.Failure(
                       c_.source, ErrorInfo(
                           "Conversion Error" + "\n" +
                                   "source:\t" + c_.source + "\n" +
                                   "fromType:\t" + e_2::class.java + "\n" +
                                   "toType:\t" + PageFragment::class.java
                       )
                   )
               } catch (e: Throwable) {
                   //if any error in conversion has occurred, render a throwing stack.
                   if (BuildConfig.DEBUG) {
                       // In debug builds, rethrowing on the main thread crashes the app with the
                       // stack trace, while this call still returns a Failure.
                       val h = Handler(Looper.getMainLooper())
                       h.post { throw e }
                   }
                   GraphqlClient.Result.Failure(c_.source, e.toErrorInfo())
               }
           }

           is GraphqlClient.Result.Failure -> GraphqlClient.Result.Failure(c_.source, c_.error)
       }
    }


   /**
    * Must be called before loadPhoto.
    */
   fun setPageId(pageId: String){
       this.pageId = pageId
   }
}
