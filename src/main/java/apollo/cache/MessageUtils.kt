/*
 * Names a class by its simple name, or by toString when it has none.
 */
package apollo.cache

import kotlin.reflect.KClass

fun KClass<*>.messageOf(): String {
    return this.simpleName ?: this.toString()
}
