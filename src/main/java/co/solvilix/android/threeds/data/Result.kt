package co.solvilix.android.threeds.data

import co.solvilix.android.threeds.errors.DataParameterUnavailability

/**
 * Holds the result status of a data validation.
 */
sealed class Result(val resultString: String) {
    /**
     * Data validation was successful.
     *
     * @property result updated data parameter.
     */
    internal data class Success(val result: String) : Result(result)

    /**
     * Data validation failed.
     *
     * @property reason data did not pass validations or starting code if the initialization failed.
     */
    data class Failure(val reason: DataParameterUnavailability) : Result(reason.code)
}
