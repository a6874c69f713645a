package app.content

/** A helper that MemberInjector sets on FeedFragment; FeedFragment calls no member of it. */
class ContentLoader
