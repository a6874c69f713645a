/*
 * Pairs a pending comment with a flag that is set once it is handled.
 */
package com.meltatra.longtunman.feature.feed.feedFragment.vm

data class PendingCommentViewState(
    var isHandle: Boolean = false,
    val pendingComment: FeedReadingVMImpl.Data.PendingComment
)
