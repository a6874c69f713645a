// Stands in for androidx.navigation.NavDirections under the obfuscated name the tree uses (app.support.c1_2):
// a typealias.
package app.support

typealias c1_2 = androidx.navigation.NavDirections
