/*
 * Turns the response of an article save mutation into a GraphqlClient.Result holding the saved
 * ArticleFragment, as a suspend function object. If the CoverBlock has photos, it first runs a
 * second mutation that attaches those photos to the new article, and returns that mutation's
 * fragment instead. Failures are returned as Result.Failure values. An exception thrown while
 * reading the attach response can also be rethrown on the main thread when Defaults.DEFAULT_FLAG
 * is set.
 */
package com.meltatra.longtunman.manager.data

import android.os.Handler
import android.os.Looper

import com.meltatra.longtunman.feature.composer.post.util.CoverBlock

import app.article.preview.ArticleFeedStats
import app.error.ErrorInfo
import app.error.ErrorMapper
import app.feed12.ArticleFragment
import app.graphql3.ArticleAttachCoverMutation
import app.graphql3.ArticleSaveCreateArticleMutation
import app.graphql3.Defaults
import app.coroutine.context.e_2
import app.coroutine.context.y0_2
import app.graphql4.GraphqlClient
import app.injection2.application

class ArticleUploadCoroutine(private val block: CoverBlock?, private val manager: ArticleDataManager, private val authorization: ArticleCommentRepository.AuthorizationDataSingle) : suspend (e_2<*>) -> GraphqlClient.Result<ArticleFragment>? {

    override suspend fun invoke(response: e_2<*>): GraphqlClient.Result<ArticleFragment>? {
        val articleId: String?
        if (block?.photosSizeM?.isEmpty() != false) {
            val data2 = response.c as ArticleSaveCreateArticleMutation.Data?
            if (data2?.articleSave?.articleAndArticlesCountFragment?.articleFragment != null) {
                return GraphqlClient.Result.Success("convert response", data2.articleSave?.articleAndArticlesCountFragment?.articleFragment!!)
            }
            return GraphqlClient.Result.Failure("convert response", ErrorInfo("articleFragment is null"))
        }
        // This line is outside the try, so a save response without a fragment makes invoke throw
        // NullPointerException instead of returning a Failure.
        articleId = (response.c as ArticleSaveCreateArticleMutation.Data?)?.articleSave?.articleAndArticlesCountFragment?.articleFragment?.let { ArticleFeedStats.getArticleId(it) }!!
        // Every photo must carry a non-null photoId, or the map throws.
        val photoIds = block!!.photosSizeM!!.map { it.photo.photoId!! }

        // These sizes go to the mutation by position, so their order must match the
        // ArticleAttachCoverMutation constructor even though the local names differ from the size
        // properties.
        val sizeProfileS = application.photoSizeUtil.badgeSize
        val sizeProfileM = application.photoSizeUtil.posterSize
        val sizeTeaser = application.photoSizeUtil.avatarSize
        val sizePhotoM = application.photoSizeUtil.carouselSize
        val sizeThumb = application.photoSizeUtil.fullBleedSize

        return when (val result = application.bditApolloClient.mutateAwait(ArticleAttachCoverMutation(articleId, photoIds, sizeProfileS,
                sizeProfileM, sizeTeaser, sizePhotoM, sizeThumb, y0_2.c(null), y0_2.c(null)), authorization.authorizationData)) {
            is GraphqlClient.Result.Failure -> {
                GraphqlClient.Result.Failure(result.source, result.error)
            }
            is GraphqlClient.Result.Success -> {
                try {
                    // A ClassCastException from either cast is caught below and turned into a
                    // Failure.
                    val dataExtract = ((result.response as e_2<*>).c as ArticleAttachCoverMutation.Data?)?.articleAttach?.articleAndArticlesCountFragment?.articleFragment
                    if (dataExtract != null) {
                        GraphqlClient.Result.Success(result.source, dataExtract)
                    } else {
                        GraphqlClient.Result.Failure(result.source, ErrorInfo(message = "Conversion Error\nsource:\t" + result.source +
                                "\nfromType:\t" + e_2::class.java + "\ntoType:\t" + ArticleFragment::class.java))
                    }
                } catch (t: Throwable) {
                    // Rethrow on the main thread so the failure surfaces when the flag is set
                    if (Defaults.DEFAULT_FLAG) {
                        // The throw happens later on the main looper, outside this coroutine; this
                        // call still returns the Failure below.
                        Handler(Looper.getMainLooper()).post(MainThreadThrowRunnable(t))
                    }
                    GraphqlClient.Result.Failure(result.source, ErrorMapper.toErrorInfo(t))
                }
            }
        }
    }

}
