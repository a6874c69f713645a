/*
 * Adapts a Kotlin Function1 to java.util.function.Consumer: accept passes each value, together
 * with the handler, to FileUtilsKt.invokeLambda, and andThen delegates to the default
 * implementation from j$.util.function.
 */
package app.graphql3;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

import kotlin.jvm.functions.Function1;

public final class ActionConsumer implements Consumer {
    public final Function1 handler;

    public ActionConsumer(Function1 function1) {
        this.handler = function1;
    }

    @Override
    public final void accept(Object body) {
        FileUtilsKt.invokeLambda(this.handler, body);
    }

    public Consumer andThen(Consumer consumer) {
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
