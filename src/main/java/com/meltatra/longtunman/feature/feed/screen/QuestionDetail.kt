package com.meltatra.longtunman.feature.feed.screen

import kotlinx.parcelize.Parcelize

/**
 * Question screen detail feed.
 */
@Parcelize
data object QuestionDetail : FeedScreen(
    navigationScreenName = "",
)
