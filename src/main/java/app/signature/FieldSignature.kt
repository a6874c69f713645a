/*
 * Names a field by name and descriptor, printed together with no separator.
 */
package app.signature

data class FieldSignature(val name: String, val descriptor: String) : SignatureBase() {

    override fun toString(): String = "$name$descriptor"
}
