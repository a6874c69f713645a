package app.error

/**
 * A picked image whose file or size can't be read; not retryable.
 */
class ImageNotFoundError : ErrorInfo("Image not found", retryable = false)
