package resource

import app.error.ErrorInfo
import app.paging.Resources2

/** The error as a resource that holds no data, for a screen's error state. */
fun <T> ErrorInfo.asErrorResource(): Resources2<T> = Resources2.error(this)
