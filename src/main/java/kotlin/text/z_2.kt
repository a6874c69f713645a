/*
 * Appends each given string to the builder in argument order and returns that same builder.
 */
package kotlin.text

internal abstract class z_2 : y_2() {

    public companion object {
        @JvmStatic
        fun q(builder: StringBuilder, vararg value: String): StringBuilder {
            for (s in value) {
                builder.append(s)
            }
            return builder
        }
    }
}
