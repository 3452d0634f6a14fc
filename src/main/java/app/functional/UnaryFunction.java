package app.functional;

/**
 * Represents an operation that accepts a single input argument and returns a
 * result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #invoke(Object)}.
 *
 * @param <T> the type of the input and of the result of the operation
 */
public interface UnaryFunction<T> {

    /**
     * Applies this operation to the given argument.
     *
     * @param t the input argument
     * @return the result
     */
    T invoke(T t);

}
