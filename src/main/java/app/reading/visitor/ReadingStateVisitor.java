/*
 * Adapts TypeConverter.convert to a Kotlin Function1, so it can be passed wherever a one-argument
 * function is expected. INSTANCE is a shared instance with no state.
 */
package app.reading.visitor;

import kotlin.jvm.functions.Function1;

import typesystem.TypeElement;

class ReadingStateVisitor implements Function1 {
    public static final ReadingStateVisitor INSTANCE = new ReadingStateVisitor();

    public ReadingStateVisitor() {

    }

    @Override
    public Object invoke(Object obj) {
        // Casts the raw argument to TypeElement, so any other argument type throws
        // ClassCastException before conversion runs.
        return TypeConverter.convert((TypeElement) obj);
    }
}
