/*
 * Builds the runtime resolution setup for one class loader. The companion's create passes two
 * ErrorDialog instances, an ActivityScopeComponent, a description string, AppComponent and
 * SourceElementFactory to ResolverFactory. It then keeps the resulting container components, plus
 * a JvmResolverContext that pairs the resolver with the first ErrorDialog.
 */
package app.runtime

import app.container.ComponentContainer
import app.resolve.ResolverFactory

class RuntimeModule private constructor(
    val components: ComponentContainer,
    val resolverContext: JvmResolverContext,
) {

    /**
     * The module is read from components on each access rather than stored.
     */
    val module
        get() = components.module

    companion object {

        fun create(classLoader: ClassLoader): RuntimeModule {
            // This one instance goes both to the factory and into JvmResolverContext, so both use
            // the same resolver for the given loader.
            val javaTypeParameterResolver = ErrorDialog(classLoader)

            val resolverContext = ResolverFactory.create(
                javaTypeParameterResolver,
                ErrorDialog(Unit::class.java.classLoader),
                ActivityScopeComponent(classLoader),
                "runtime module for $classLoader",
                AppComponent,
                SourceElementFactory,
            )

            val components = resolverContext.container.components
            return RuntimeModule(
                components,
                JvmResolverContext(
                    resolverContext.resolver,
                    javaTypeParameterResolver,
                ),
            )
        }
    }
}
