package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Question screen feed.
 */
@Parcelize
data object Question : FeedScreen(
    navigationScreenName = "questions",
)
