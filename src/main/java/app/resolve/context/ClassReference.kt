/*
 * Context type standing for a class, whose type is the descriptor's default type. Equality and
 * hash code use only the descriptor, so two references to one class are equal whatever their outer
 * reference.
 */
package app.resolve.context

import app.descriptor.ClassDescriptor
import typesystem.Type

open class ClassReference(
    private val classDescriptor: ClassDescriptor,
    outer: ClassReference?
) : ContextType, ClassDescriptorHolder {
    override val type: Type get() = classDescriptor.defaultType
    /**
     * With no outer reference given, the reference is its own outer one.
     */
    private val outerReference: ClassReference = outer ?: this
    private val descriptor: ClassDescriptor = classDescriptor

    override fun equals(other: Any?) = classDescriptor == (other as? ClassReference)?.classDescriptor

    override fun hashCode() = classDescriptor.hashCode()

    override fun toString() = "Class{$type}"

    final override fun getClassDescriptor(): ClassDescriptor? {
        return classDescriptor
    }
}
