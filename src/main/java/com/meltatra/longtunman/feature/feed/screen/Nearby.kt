package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Nearby screen feed.
 */
@Parcelize
data object Nearby : FeedScreen(
    navigationScreenName = "travel",
)
