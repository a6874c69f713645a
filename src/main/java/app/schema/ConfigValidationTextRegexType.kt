/*
 * Exposes a u0_2 named "ConfigValidationTextRegex"; type is a getter, so it reads the field at
 * call time.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ConfigValidationTextRegexType {
	companion object {
		val type get() = configValidationTextRegex
		val configValidationTextRegex: u0_2 = u0_2.a_2("ConfigValidationTextRegex")
			.a()
	}
}
