// Stand-in for the rest of Apollo's ExecutionContext, whose compiled interface the tree holds as n4.k0_2 (b_2 an
// element, c_2 a key; a = get, b = plus, c = minusKey): d0_2 is the empty context, CombinedContext holds several
// elements, and ContextElement gives an element its context members, as Kotlin's CoroutineContext does.
package n4

/** The empty context: no element; adding a context to it gives that context. */
class d0_2 private constructor() : k0_2 {
    override fun fold(initial: Any?, operation: Function2<*, *, *>): Any? = initial
    override fun a(key: k0_2.c_2): k0_2.b_2? = null
    override fun c(key: k0_2.c_2): k0_2 = this
    override fun b(context: k0_2): k0_2 = context

    companion object {
        @JvmField val c = d0_2()
    }
}

/** Adds each element of [context] to [base]; an element replaces the one of its key already there. */
@Suppress("UNCHECKED_CAST")
fun plusContext(base: k0_2, context: k0_2): k0_2 =
    if (context === d0_2.c) base
    else context.fold(base, { acc: k0_2, element: k0_2.b_2 ->
        val rest = acc.c(element.key)
        if (rest === d0_2.c) element else CombinedContext(rest, element)
    } as Function2<*, *, *>) as k0_2

/** A context of [left]'s elements and [element], whose key [left] doesn't hold. */
class CombinedContext(private val left: k0_2, private val element: k0_2.b_2) : k0_2 {
    override fun a(key: k0_2.c_2): k0_2.b_2? = element.a(key) ?: left.a(key)

    @Suppress("UNCHECKED_CAST")
    override fun fold(initial: Any?, operation: Function2<*, *, *>): Any? =
        (operation as (Any?, k0_2.b_2) -> Any?)(left.fold(initial, operation), element)

    override fun c(key: k0_2.c_2): k0_2 {
        if (element.a(key) != null) return left
        val rest = left.c(key)
        return when {
            rest === left -> this
            rest === d0_2.c -> element
            else -> CombinedContext(rest, element)
        }
    }

    override fun b(context: k0_2): k0_2 = plusContext(this, context)
}

/** An element: it holds itself under its key. */
abstract class ContextElement : k0_2.b_2 {
    override fun a(key: k0_2.c_2): k0_2.b_2? = if (key == getKey()) this else null

    @Suppress("UNCHECKED_CAST")
    override fun fold(initial: Any?, operation: Function2<*, *, *>): Any? = (operation as (Any?, k0_2.b_2) -> Any?)(initial, this)

    override fun c(key: k0_2.c_2): k0_2 = if (key == getKey()) d0_2.c else this

    override fun b(context: k0_2): k0_2 = plusContext(this, context)
}
