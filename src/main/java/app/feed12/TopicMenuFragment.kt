/*
 * Holds a topic's id, name, stat_target and TopicStatusEnum status.
 */
package app.feed12

import app.schema.TopicStatusEnum

data class TopicMenuFragment(
    val id: String,
    val name: String,
    val stat_target: String,
    val status: TopicStatusEnum,
) : n4.n0_2.a_2
