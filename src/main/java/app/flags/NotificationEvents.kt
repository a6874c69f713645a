package app.flags

import com.branotix.core.model.AuthorType

/*
 * The notification screen's one-shot events. LiveData hands its last value to each new observer, so
 * the screen sets isHandled once it has acted on an event.
 */

data class PageEvent(val pageId: String, val authorType: AuthorType, var isHandled: Boolean = false)

data class BoostEvent(val businessId: String, var isHandled: Boolean = false)

data class ProgressEvent(val showProgressBar: Boolean, var isHandled: Boolean = false)
