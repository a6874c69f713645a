/*
 * Wraps a KClass so keys compare, hash and print by that class alone.
 */
package metadata

import kotlin.reflect.KClass

class ClassKey(private val klass: KClass<*>) {
  override fun equals(other: Any?): Boolean = other is ClassKey && klass == other.klass
  override fun hashCode(): Int = klass.hashCode()
  override fun toString(): String = klass.java.name
}
