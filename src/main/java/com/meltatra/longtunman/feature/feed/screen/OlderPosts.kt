package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * OlderPosts screen feed.
 */
@Parcelize
data object OlderPosts : FeedScreen(
    navigationScreenName = "",
)
