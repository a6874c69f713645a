/*
 * A bare IOException subtype with no message, told apart only by its type.
 */
package com.branotix.core.intercepter

import java.io.IOException

class FirebaseAuthMismatchException : IOException()
