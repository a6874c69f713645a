/*
 * Presents a list of SyntheticResolver delegates as one resolver, calling each delegate in list
 * order for every request. The get methods concatenate each delegate's list in that order without
 * removing duplicates, and an empty delegate list gives empty results. completeProperty chains the
 * delegates instead: each one receives the property the previous one returned. The collect methods
 * hand the same result collection to every delegate, so later delegates see what earlier ones
 * added.
 */
package app.rentato

import descriptor.ClassConstructorDescriptor
import descriptor.ClassDescriptor
import descriptor.ClassifierDescriptor
import descriptor.DeclarationDescriptor
import descriptor.SimpleFunctionDescriptor
import descriptorimpl.PropertyDescriptor
import lazyjava.ResolutionContext
import position.Name

class CompositeSyntheticResolver(private val inner: List<SyntheticResolver>) : SyntheticResolver {
    override fun getFunctions(thisDescriptor: ClassDescriptor, resolutionContext: ResolutionContext): List<SimpleFunctionDescriptor> {
        val functions = mutableListOf<SimpleFunctionDescriptor>()
        for (delegate in inner) {
            // Example: delegates returning [f] and [g, f] give [f, g, f].
            functions.addAll(delegate.getFunctions(thisDescriptor, resolutionContext))
        }
        return functions
    }

    override fun completeProperty(thisDescriptor: ClassDescriptor, propertyDescriptor: PropertyDescriptor, resolutionContext: ResolutionContext): PropertyDescriptor {
        var currentPropertyDescriptor = propertyDescriptor
        for (delegate in inner) {
            // With no delegates, the original propertyDescriptor comes back unchanged; reordering
            // inner can change the final result.
            currentPropertyDescriptor = delegate.completeProperty(thisDescriptor, currentPropertyDescriptor, resolutionContext)
        }
        return currentPropertyDescriptor
    }

    override fun collectFunctions(thisDescriptor: ClassDescriptor, name: Name, result: MutableList<SimpleFunctionDescriptor>, resolutionContext: ResolutionContext) {
        for (delegate in inner) {
            // Nothing is cleared or returned here; each delegate appends to the caller's result
            // list.
            delegate.collectFunctions(thisDescriptor, name, result, resolutionContext)
        }
    }

    override fun collectNestedClassifiers(thisDescriptor: ClassDescriptor, result: MutableList<ClassifierDescriptor>, resolutionContext: ResolutionContext) {
        for (delegate in inner) {
            delegate.collectNestedClassifiers(thisDescriptor, result, resolutionContext)
        }
    }

    override fun collectSupertypeMembers(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<DeclarationDescriptor>, resolutionContext: ResolutionContext) {
        for (delegate in inner) {
            delegate.collectSupertypeMembers(thisDescriptor, name, result, resolutionContext)
        }
    }

    override fun getProperties(thisDescriptor: ClassDescriptor, resolutionContext: ResolutionContext): List<PropertyDescriptor> {
        val list = mutableListOf<PropertyDescriptor>()
        for (delegate in inner) {
            list.addAll(delegate.getProperties(thisDescriptor, resolutionContext))
        }
        return list
    }

    /**
     * Constructors are gathered like functions: delegate order is kept and duplicates stay.
     */
    override fun getConstructors(thisDescriptor: ClassDescriptor, resolutionContext: ResolutionContext): List<ClassConstructorDescriptor> {
        val list = mutableListOf<ClassConstructorDescriptor>()
        for (delegate in inner) {
            list.addAll(delegate.getConstructors(thisDescriptor, resolutionContext))
        }
        return list
    }

    override fun collectStaticMembers(thisDescriptor: ClassDescriptor, name: Name, result: MutableCollection<DeclarationDescriptor>, resolutionContext: ResolutionContext) {
        for (delegate in inner) {
            delegate.collectStaticMembers(thisDescriptor, name, result, resolutionContext)
        }
    }
}
