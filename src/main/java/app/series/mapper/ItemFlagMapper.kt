/*
 * Getters over SeriesReactionFragment fields that return null when auth or reaction is absent.
 */
package app.series.mapper

import app.feed12.SeriesReactionFragment

fun SeriesReactionFragment.getFlag() = auth?.can_engage

fun SeriesReactionFragment.getAttachment() = reaction?.action
