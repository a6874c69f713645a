package stats

import app.feed12.StatSponsorClickFragment

/**
 * The engagements a boost brought: every kind of click its stats count (reactions, comments,
 * shares, bookmarks, diamonds, photo, profile and link opens, follows and the rest); a kind the
 * server left out counts 0.
 */
fun engagementCount(click: StatSponsorClickFragment): Int = listOf(
    click.bookmark, click.comment, click.diamond, click.follow, click.link,
    click.others, click.photo, click.profile, click.reaction, click.share
).sumOf { it ?: 0 }
