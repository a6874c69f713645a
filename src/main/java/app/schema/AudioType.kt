/*
 * Holds one shared value, built once from the name "Audio" through n4.u0_2.
 */
package app.schema

class AudioType {
    companion object {
        val type = n4.u0_2.a_2("Audio").a()
    }
}
