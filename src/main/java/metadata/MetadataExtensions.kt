/*
 * Declares a service interface whose implementations supply loaders, serializers, readers and
 * registries, and receive each kind of metadata proto together with its matching name resolver and
 * an extension context. The companion finds the implementations on the classpath through
 * ServiceLoader once, on the first read of extensionList, and fails at once when none are found,
 * so callers never see an empty list.
 */
package metadata

import app.proto.meta.ClassNameResolver
import app.proto.meta.ConstructorNameResolver
import app.proto.meta.EnumNameResolver
import app.proto.meta.FunctionNameResolver
import app.proto.meta.PackageNameResolver
import app.proto.meta.AccessorNameResolver
import app.proto.meta.PropertyNameResolver
import app.proto.meta.TypeAliasNameResolver
import app.proto.meta.ValueNameResolver
import ok0.ClassProto
import ok0.ConstructorProto
import ok0.EnumEntryProto
import ok0.FunctionProto
import ok0.PackageProto
import ok0.PropertyAccessorProto
import ok0.PropertyProto
import ok0.TypeAliasProto
import ok0.ValueParameterProto
import app.flags3.ExtensionContext
import java.util.ServiceLoader

/**
 * Extension points whose implementations are found through [ServiceLoader]; see [extensionList].
 */
interface MetadataExtensions {
  /**
   * Gets the annotation loader.
   */
  fun getAnnotationLoader(): AnnotationLoader

  /**
   * Gets the class serializer.
   */
  fun getClassSerializer(): ClassSerializer

  /**
   * Each load method takes one proto kind, the name resolver of that same kind and an
   * ExtensionContext, and returns nothing.
   */
  fun loadFunctions(
    proto: FunctionProto,
    nameResolver: FunctionNameResolver,
    context: ExtensionContext
  )

  fun loadConstructors(
    proto: ConstructorProto,
    nameResolver: ConstructorNameResolver,
    context: ExtensionContext
  )

  /**
   * Gets the context reader extension.
   */
  fun getContextReader(): ContextReader

  fun loadProperties(protoBase: PropertyProto, nameResolver: PropertyNameResolver, context: ExtensionContext)

  fun loadTypeAliases(proto: TypeAliasProto, nameResolver: TypeAliasNameResolver, context: ExtensionContext)

  fun loadPropertyAccessors(proto: PropertyAccessorProto, nameResolver: AccessorNameResolver, context: ExtensionContext)

  fun loadClassAnnotations(proto: ClassProto, nameResolver: ClassNameResolver, context: ExtensionContext)

  /**
   * Gets the serializer extension.
   */
  fun getSerializer(): Serializer

  fun loadEnumEntries(proto: EnumEntryProto, nameResolver: EnumNameResolver, context: ExtensionContext)

  /**
   * Gets the loader registry.
   */
  fun getLoaderRegistry(): LoaderRegistry

  /**
   * Gets the package reader extension.
   */
  fun getPackageReader(): PackageReader

  fun loadPackageMembers(proto: PackageProto, nameResolver: PackageNameResolver, context: ExtensionContext)

  fun loadValueParameters(proto: ValueParameterProto, nameResolver: ValueNameResolver, context: ExtensionContext)

  /**
   * Gets the name resolver.
   */
  fun getNameResolver(): NameResolver

  /**
   * Gets the type table extension.
   */
  fun getTypeTable(): TypeTable

  /**
   * Gets the extensions registry.
   */
  fun getExtensionsRegistry(): ExtensionsRegistry

  companion object {
    /**
     * Wrapped in lazy so the classpath scan runs only on the first read of extensionList; the
     * default lazy mode is synchronized, so concurrent first reads share one scan, and if the scan
     * throws, no value is stored and the next read tries again.
     */
    private val services: Lazy<List<MetadataExtensions>> = lazy { loadServicesList() }

    private fun loadServicesList(): List<MetadataExtensions> {
      // Searches with the interface's own class loader rather than the thread context loader, and
      // toList creates every provider found right away.
      val list = ServiceLoader.load(
          MetadataExtensions::class.java, MetadataExtensions::class.java.classLoader).toList()
      // An empty result is treated as a configuration error rather than returned.
      if (list.isEmpty()) {
        throw IllegalStateException(
            "No MetadataExtensions instances found in the classpath. Please " +
                "ensure that the META-INF/services/ is not stripped from your application and " +
                "that the Java virtual machine is not running under a security manager")
      }
      return list
    }

    /**
     * Gets the extension objects.
     */
    val extensionList get() = services.value
  }
}
