// Stands in for kotlin.Lazy, which the tree names in the invented package core: a typealias.
package core

typealias Lazy<T> = kotlin.Lazy<T>
