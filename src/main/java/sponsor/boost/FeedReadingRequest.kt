package sponsor.boost

/**
 * Asks the boost detail screen to open the boosted article; handled is set once the screen acts
 * on it, so a redelivered event is not acted on twice.
 */
data class FeedReadingRequest(
    var handled: Boolean,
    val articleId: String
)
