// Stands in for Facebook SDK classes that the tree names in the invented package app.request.progress
// (CallbackManager and i_2, FacebookCallback as j_2, HttpMethod): typealiases of the served Facebook SDK.
package app.request.progress

typealias CallbackManager = com.facebook.CallbackManager
typealias i_2 = com.facebook.CallbackManager
typealias j_2<T> = com.facebook.FacebookCallback<T>
typealias HttpMethod = com.facebook.HttpMethod
