/*
 * Pairs an identity id with a Calendar time and a separate millisecond save stamp.
 */
package app.composer.autosave

import java.util.Calendar

data class TimeMachineData(
    val identityId: String,
    val time: Calendar,
    val savedTimeInMillis: Long
)
