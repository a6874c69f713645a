package app.method.signature

// True when the only value parameter's type is a class named `java.lang.Object`.
private val AccountInteractor.hasObjectOrAnyParameter: Boolean
    get() {
        // Only exactly one parameter whose type is an AppComponent qualifies; zero or several
        // parameters give false.
        val parameterType = valueParameters.singleOrNull()?.type as? AppComponent ?: return false
        val classifier = parameterType.classifier
        // The fully qualified name is compared, so a class named Object in another package does
        // not match.
        return classifier is ClassElement && classifier.qualifiedName?.asString() == "java.lang.Object"
    }

/**
 * Name and parameter signatures of standard `java.lang.Object` overridable methods.
 */
private fun AccountInteractor.isObjectMethodSignature() = when (name.asString()) {
    "equals" -> hasObjectOrAnyParameter
    "hashCode", "toString" -> valueParameters.isEmpty()
    else -> false
}

/**
 * Returns whether the owner passes [isOpenOrOverride] and this member is a method
 * with the signature of a standard `java.lang.Object` method.
 */
fun FundEventHandler.isStandardObjectOverride() =
    owner.isOpenOrOverride && this is AccountInteractor && isObjectMethodSignature()
