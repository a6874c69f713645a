/*
 * Copies the name and descriptor from each holder type into the matching signature data class.
 */
package app.signature

import app.holder.SignatureHolder

internal fun SignatureHolder.MethodHolder.toMethodSignature() = MethodSignature(name, descriptor)

internal fun SignatureHolder.FieldHolder.toFieldSignature() = FieldSignature(name, descriptor)
