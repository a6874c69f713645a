/*
 * Holds one companion value, created once from the name "Experiment".
 */
package app.schema

import app.coroutine.context.u0_2

abstract class ExperimentType {
    companion object {
        val type = u0_2.a_2("Experiment").a()
    }
}
