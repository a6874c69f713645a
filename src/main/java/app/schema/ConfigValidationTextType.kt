/*
 * Exposes a u0_2 named "ConfigValidationText"; type is a getter reading it at call time.
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ConfigValidationTextType {
	companion object {
		val type get() = configValidationText
		val configValidationText: u0_2 = u0_2.a_2("ConfigValidationText")
			.a()
	}
}
