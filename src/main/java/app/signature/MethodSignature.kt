/*
 * Names a method by name and descriptor, printed with a colon between them.
 */
package app.signature

data class MethodSignature(val name: String, val descriptor: String) : SignatureBase() {

    override fun toString(): String = "$name:$descriptor"

}
