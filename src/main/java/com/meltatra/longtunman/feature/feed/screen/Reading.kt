package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Reading screen feed.
 */
@Parcelize
data object Reading : FeedScreen(
    navigationScreenName = "",
)
