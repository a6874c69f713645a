package app.bottomsheet

/** A helper that MemberInjector sets on FeedFragment; FeedFragment calls no member of it. */
class BottomSheetLauncher
