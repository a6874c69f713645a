package apollo.cache

fun n4.d_2.getCacheError(): n4.r0_2.a_2? {
  // The looked-up element is not used; the result is always null.
  this.c().a(ContextElementBase)
  return null
}
