/*
 * Sealed parent of field and method signatures, so a when over them can be exhaustive.
 */
package app.signature

sealed class SignatureBase
