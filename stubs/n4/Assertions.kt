// Stand-in for n4.f_2 (Assertions) as its Kotlin callers were built against it: a returns Nothing, so that
// `x ?: n4.f_2.a(reader, "x")` has x's type. The tree's Java copy (src/main/java/n4/f_2.java) returns Void,
// which Kotlin cannot read as Nothing; it stays in the tree, out of the build, and this hands on to the same g_2.
package n4

object f_2 {
    @JvmStatic
    fun a(reader: r4.f_2, name: String): Nothing = g_2.a(reader, name)
}
