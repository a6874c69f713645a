package host

/**
 * What shows the current step of a 3-D Secure challenge: the challenge fragment in the screen's
 * container, or the screen itself before the first step arrives (ChallengeActivity.getCurrentChallenge).
 */
interface ChallengeHost
