package app.async

/**
 * One asynchronous action on a photo, run by its id.
 */
interface AsyncAction {
    suspend fun execute(photoId: String, behavior: Boolean): Any
}
