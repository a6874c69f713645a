// Stands in for Facebook's CallbackManager under the obfuscated name the tree uses (l9.i_2): a typealias of the
// served Facebook SDK.
package l9

typealias i_2 = com.facebook.CallbackManager
