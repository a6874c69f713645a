/*
 * Resolution context for a class. It hands the receiver type and parent to ContextBase and reports
 * the given name, or null, as its descriptor name.
 */
package app.resolve.context

import app.descriptor.ClassDescriptor
import position.Name
import typesystem.SimpleType

class ClassContext(
    private val classDescriptor: ClassDescriptor,
    receiverType: SimpleType,
    private val name: Name?,
    parent: ContextType?
) : ContextBase(receiverType, parent), ContextName {

    override fun getContextDescriptor(): Name? {
        return name
    }

    override fun toString(): String {
        return "${type}: Ctx { $classDescriptor }"
    }

}
