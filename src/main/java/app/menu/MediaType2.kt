package app.menu

/** A helper that MemberInjector sets on FeedFragment; FeedFragment calls no member of it. */
class MediaType2
