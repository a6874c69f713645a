/*
 * Extension getters turn a SeriesStatsFragment's nullable stat tree into plain Ints. Each reads
 * one leaf under allStat.click or organicStat and falls back to 0 when any step is null, so
 * callers never see null.
 */
package app.series.mapper

import app.feed12.SeriesStatsFragment

fun SeriesStatsFragment.getTotalCount(): Int = allStat?.click?.bookmark ?: 0

fun SeriesStatsFragment.getCommentTotal(): Int = allStat?.click?.profile ?: 0

fun SeriesStatsFragment.getStarCount(): Int = organicStat?.impression ?: 0

fun SeriesStatsFragment.getStarCountMax(): Int = organicStat?.reach ?: 0

fun SeriesStatsFragment.getShareTotal(): Int = allStat?.click?.reaction ?: 0

fun SeriesStatsFragment.getFavoriteCount(): Int = allStat?.click?.link ?: 0

fun SeriesStatsFragment.getReplyCount(): Int = allStat?.click?.others ?: 0

fun SeriesStatsFragment.getMentionCount(): Int = allStat?.click?.photo ?: 0

fun SeriesStatsFragment.getReactionCount(): Int = allStat?.click?.share ?: 0
