/*
 * Converts a saved comment returned after posting into the CommentData that the view model adds to
 * its list.
 */
package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentDataResponse
import app.feed12.CommentArticleSaveFragment as CommentResult

object CommentNodeMapper : (CommentResult) -> CommentDataResponse.CommentData {
    override fun invoke(response: CommentResult): CommentDataResponse.CommentData {
        return CommentDataResponse.CommentData(response.commentArticleFragment)
    }
}
