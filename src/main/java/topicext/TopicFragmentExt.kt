package topicext

import app.feed12.TopicFragment
import app.feed12.TopicShortFragment
import app.schema.FollowAction

/** The community's name. */
fun TopicFragment.title(): String = topicShortFragment.name

/** The current user's follow state toward the community; null when the server gives none. */
fun TopicFragment.followAction(): FollowAction? = topicShortFragment.follow?.action

/** Whether the topic carries its short fragment (the pin state and counts); this form always does. */
fun TopicFragment.hasShortFragment(): Boolean = true

fun TopicFragment.shortFragment(): TopicShortFragment = topicShortFragment

fun TopicFragment.statTarget(): String = topicShortFragment.stat_target
