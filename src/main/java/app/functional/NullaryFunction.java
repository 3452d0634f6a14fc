package app.functional;

/**
 * Represents an operation that accepts no input argument and returns an output.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #invoke()}.
 *
 * @param <T> the type of the output of the operation
 */
public interface NullaryFunction<T> {

    /**
     * Invokes the function.
     *
     * @return the result
     */
    T invoke();

}
