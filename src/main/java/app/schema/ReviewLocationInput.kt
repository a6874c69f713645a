package app.schema

/**
 * The location review to submit.
 */
data class ReviewLocationInput(
    /**
     * The reviewed location.
     */
    val location: n4.y0_2<Any?>, 
    /**
     * The review rating.
     */
    val rating: Int, 
    /**
     * Any review content (e.g. comments).
     */
    val content: n4.y0_2<String>, 
    /**
     * A review photo.
     */
    val photo: n4.y0_2<Any?>
)
