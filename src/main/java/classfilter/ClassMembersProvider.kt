/*
 * Declares lookups of a class descriptor's constructors, nested classifiers and functions (all, or
 * only those with a given name), each returned as an untyped collection, plus a ready-made
 * provider that returns nothing.
 */
package classfilter

import descriptors.ClassDescriptor
import position.Name

interface ClassMembersProvider {
    fun getConstructors(classDescriptor: ClassDescriptor): Collection<*>
    fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<*>
    fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<*>
    fun getFunctions(classDescriptor: ClassDescriptor): Collection<*>

    /**
     * Stateless singleton for callers that need a provider but have no members to supply; every
     * method ignores its arguments and returns an empty list.
     */
    object EmptyClassMembersProvider : ClassMembersProvider {
        override fun getConstructors(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getNestedClassifiers(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getFunctionsByName(name: Name, classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
        override fun getFunctions(classDescriptor: ClassDescriptor): Collection<*> = emptyList<Any>()
    }
}
