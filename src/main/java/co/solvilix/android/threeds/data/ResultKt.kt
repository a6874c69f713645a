@file:JvmName("ResultKt")

package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.errors.DataParameterUnavailability

/**
 * Wraps the string in [Result.Success], or gives [Result.Failure] when it is null or blank.
 */
internal fun String?.toResult(): Result =
    if (isNullOrBlank()) Result.Failure(DataParameterUnavailability.NullOrBlankValue) else Result.Success(this)
