/*
 * Keeps one shared Measurer and builds a NodeTree.Root from an r_2 receiver. The value returned by
 * l().a() becomes the root node. When that value is a u0_2 or an o0_2, each item of its c() list
 * becomes a child node, built recursively by toChildNode.
 */
package app.data.codec

import app.coroutine.context.o0_2
import app.coroutine.context.r_2
import app.coroutine.context.u0_2

/**
 * Created once, when the file is first loaded; getInstance returns this same object on every call.
 */
private val instance: Measurer = DefaultMeasurer(km0.a_2.b.a())

fun getInstance(): Measurer = instance

/**
 * Builds tree structure for a field. Each node contains its type name.
 */
fun r_2.toNode(): NodeTree.Root {
    val graphQl = l().a()

    // Only u0_2 and o0_2 values get children here; any other type gives a root node with an empty
    // child list.
    val childNodes = if (graphQl is u0_2) {
        graphQl.c().map { toChildNode(it) }
    } else if (graphQl is o0_2) {
        graphQl.c().map { toChildNode(it) }
    } else {
        emptyList()
    }

    return NodeTree.Root(
        i(),
        NodeTree.Node(graphQl.b(), n4.t_2.d(graphQl), childNodes)
    )
}

/**
 * Recursion stops at items whose c() list is empty. Every node built here gets true as its second
 * argument, while the root's comes from n4.t_2.d.
 */
private fun toChildNode(outputType: o0_2): NodeTree.Node {
    val childNodes = outputType.c().map { toChildNode(it) }
    return NodeTree.Node(outputType.b(), true, childNodes)
}
