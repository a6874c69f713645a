/*
 * An IOException whose message property is overridden directly and defaults to null.
 */
package com.branotix.core.intercepter

import java.io.IOException

class OtherException(override val message: String? = null) : IOException()
