/*
 * Captures a KotlinTypeRefiner and a RefinableType at construction; invoke passes both to
 * RefinableType.computeRefined and returns its result as is.
 */
package typesystem;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

/* Defers the refinement of the owner until invoked. */
class DeferredCheck implements Function0 {
    private final KotlinTypeRefiner state;
    private final RefinableType owner;

    public DeferredCheck(KotlinTypeRefiner state, RefinableType owner) {
        this.state = state;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return RefinableType.computeRefined(state, owner);
    }
}
