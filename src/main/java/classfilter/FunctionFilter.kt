/*
 * Decides, for each function and its owning class, whether the function passes; two stateless
 * singletons cover the common cases.
 */
package classfilter

import descriptors.ClassDescriptor
import descriptors.FunctionDescriptor

interface FunctionFilter {
    fun isFunctionAllowed(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean

    object ExcludeAnnotatedFilter : FunctionFilter {
        override fun isFunctionAllowed(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor): Boolean {
            // Rejects a function exactly when its annotations include ExcludeAnnotation; the class
            // argument plays no part.
            return !functionDescriptor.annotations.hasAnnotation(ExcludeAnnotation)
        }
    }

    object AcceptAllFilter : FunctionFilter {
        override fun isFunctionAllowed(classDescriptor: ClassDescriptor, functionDescriptor: FunctionDescriptor) = true
    }

}
