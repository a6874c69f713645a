/*
 * Holds a src string with integer width and height, and implements n4.n0_2.a_2.
 */
package app.feed12

data class PhotoFragment(
    val src: String,
    val width: Int,
    val height: Int,
) : n4.n0_2.a_2
