/*
 * Exception with the fixed message "Unsupported Version", carrying no further data.
 */
package com.branotix.core.error

class AppUnsupportedVersionException : Exception("Unsupported Version")
