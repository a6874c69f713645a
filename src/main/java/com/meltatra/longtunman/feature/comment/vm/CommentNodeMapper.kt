package com.meltatra.longtunman.feature.comment.vm

import com.meltatra.longtunman.feature.comment.vm.CommentFragmentViewModel.CommentThread
import fragment.CommentResult

/**
 * Wraps the returned comment as a single thread item with no reply data.
 */
object CommentNodeMapper : (CommentResult) -> CommentThread.Item {
    override fun invoke(response: CommentResult): CommentThread.Item {
        return CommentThread.Item(response.comment)
    }
}
