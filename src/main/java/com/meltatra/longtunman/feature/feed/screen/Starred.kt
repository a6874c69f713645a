package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Starred screen feed.
 */
@Parcelize
data object Starred : FeedScreen(
    navigationScreenName = "",
)
