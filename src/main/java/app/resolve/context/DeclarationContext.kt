/*
 * Resolution context for any declaration. Like the class context, it passes the receiver type and
 * parent to ContextBase and reports the given name. It also exposes the declaration descriptor,
 * which toString prints.
 */
package app.resolve.context

import app.descriptor.DeclarationDescriptor
import position.Name
import typesystem.SimpleType

class DeclarationContext(
    private val declarationDescriptor: DeclarationDescriptor,
    receiverType: SimpleType,
    private val name: Name?,
    parent: ContextType?
) : ContextBase(receiverType, parent), ContextName {

    override fun getContextDescriptor(): Name? {
        return name
    }

    fun getDeclarationDescriptor(): DeclarationDescriptor {
        return declarationDescriptor
    }

    override fun toString(): String {
        return "Cxt { ${getDeclarationDescriptor()} }"
    }
}
