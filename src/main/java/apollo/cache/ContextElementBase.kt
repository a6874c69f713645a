/*
 * Abstract base implementing n4.k0_2.b_2, with its own companion Key object.
 */
package apollo.cache

abstract class ContextElementBase : n4.k0_2.b_2 {

  companion object Key : n4.k0_2.c_2

}
