/*
 * Declares one operation that turns an Expression into an Object result.
 */
package app.data.codec;

public interface Evaluator {

    public abstract Object evaluate(Expression expression);

}
