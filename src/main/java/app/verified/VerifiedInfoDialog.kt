package app.verified

/** A helper that MemberInjector sets on FeedFragment; FeedFragment calls no member of it. */
class VerifiedInfoDialog
