package app.timer

/**
 * A helper that MemberInjector sets on FeedFragment and that the feed and profile presenters take;
 * none of them calls a member of it.
 */
class OneSecondTimerHelper
