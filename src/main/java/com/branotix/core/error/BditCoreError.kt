/*
 * Wraps an Apollo GraphQL error as an exception. It reads a code and fatal flag from the error's
 * extensions, then uses the code to find localized title and description string resources. The
 * description becomes the exception message, with a fallback text when no resource matches.
 */
package com.branotix.core.error

import android.content.Context
import android.content.res.Resources
import com.apollographql.apollo.api.Error as ErrorResult

open class BditCoreError(
    context: Context, error: ErrorResult, cid: String? = null
) : Exception() {
    /**
     * Null when extensions are absent or "code" is not a String.
     */
    val errorCode: String? = error.extensions?.get("code") as? String
    private val errorMessage: String = error.message
    /**
     * Absent flag means fatal; any present value other than "true" (case-insensitive) means not
     * fatal.
     */
    val isFatal: Boolean = error.extensions?.get("fatal")?.toString()?.toBoolean() ?: true

    // Localized title looked up by error code; null when no such string resource exists.
    val title: String? = try {
        // getIdentifier returns 0 for an unknown name, and getString(0) throws NotFoundException,
        // which selects the null branch.
        context.getString(
            context.resources.getIdentifier(
                "gqlerror__title_${errorCode?.replace('-', '_')}",
                "string",
                context.packageName
            )
        )
    } catch (e: Resources.NotFoundException) {
        null
    }

    /**
     * Fallback example: message "Bad token", code "auth-unauthorized", cid "x" gives "Bad token
     * (auth-unauthorized)", a blank line, then "cid: x".
     */
    private val description: String = try {
        context.getString(
            context.resources.getIdentifier(
                "gqlerror__description_${errorCode?.replace('-', '_')}",
                "string",
                context.packageName
            )
        )
    } catch (e: Resources.NotFoundException) {
        "${errorMessage} (${errorCode})${if (cid == null) "" else "\n\ncid: $cid"}"
    }

    val isUnauthorized get() = errorCode == "auth-unauthorized"

    override val message get() = description
}
