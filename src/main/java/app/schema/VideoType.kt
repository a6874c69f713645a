package app.schema

import app.coroutine.context.u0_2

/**
 * Holds one companion value, created once from the name "Video".
 */
abstract class VideoType {
    companion object {
        val type = u0_2.a_2("Video").a()
    }
}
