package app.functional;

/**
 * Represents an operation that accepts two input arguments and returns a
 * result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #invoke(Object, Object)}.
 *
 * @param <T> the type of the first argument to the operation
 * @param <R> the type of the second argument to the operation
 *
 * @see UnaryFunction
 */
public interface BinaryFunction<T, R> {

    /**
     * Applies the {@link #invoke(Object, Object)} method to the given arguments.
     *
     * @param t the first argument
     * @param r the second argument
     * @return the result
     */
    T invoke(T t, R r);

}
