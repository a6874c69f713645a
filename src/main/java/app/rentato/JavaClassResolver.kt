/*
 * Finds the ClassDescriptor for a JavaClass by one of three routes: the resolver cache for source
 * classes, the outer class's inner-class scope for nested classes, or the first package fragment
 * of the class's package.
 */
package app.rentato

import descriptor.ClassDescriptor
import javacache.JavaResolverCache
import javastructure.ClassOriginKind
import javastructure.JavaClass
import lazyjava.PackageFragmentProvider
import lookup.LookupLocation

class JavaClassResolver(
    val packageFragmentProvider: PackageFragmentProvider,
    private val javaResolverCache: JavaResolverCache
) {
    fun resolveClass(javaClass: JavaClass): ClassDescriptor? {
        val javaClassFqName = javaClass.fqName
        if (javaClassFqName != null && javaClass.originKind == ClassOriginKind.SOURCE) {
            // A cache miss returns null here without trying the other routes.
            return javaResolverCache.getClassResolvedFromSource(javaClassFqName)
        }

        if (javaClass.outerClass != null) {
            // The recursion goes outward one nesting level per call, and a null outer descriptor
            // makes this return null.
            val outerClassDescriptor = resolveClass(javaClass.outerClass!!)
            val innerClassName = javaClass.name
            val result = outerClassDescriptor?.innerClassesScope?.getContributedClassifier(innerClassName, LookupLocation.FROM_JAVA_LOADER)
            return if (result is ClassDescriptor) result else null
        }

        if (javaClassFqName == null) return null
        val fragment = packageFragmentProvider.getPackageFragments(javaClassFqName.parent()).firstOrNull()
        return fragment?.findClassifierByJavaClass(javaClass)
    }
}
