package app.functional;

import android.content.IntentSender;

/**
 * Represents an operation that accepts seven input arguments and returns a result.
 *
 * <p>This is a functional interface
 * whose functional method is {@link #invoke(Object, Object, Object, Object, Object, Object, Object)}.
 *
 * @param <ONE>     the type of the first argument to the function
 * @param <TWO>     the type of the second argument to the function
 * @param <THREE>   the type of the third argument to the function
 * @param <FOUR>    the type of the fourth argument to the function
 * @param <FIVE>    the type of the fifth argument to the function
 * @param <SIX>     the type of the sixth argument to the function
 * @param <SEVEN>   the type of the seventh argument to the function
 */
public interface SeptenaryFunction<ONE, TWO, THREE, FOUR, FIVE, SIX, SEVEN> {

    /**
     * Applies the {@link #invoke(Object, Object, Object, Object, Object, Object, Object)} method to the given arguments.
     *
     * @param one the first argument to the function
     * @param two the second argument to the function
     * @param three the third argument to the function
     * @param four the fourth argument to the function
     * @param five the fifth argument to the function
     * @param six the sixth argument to the function
     * @param seven the seventh argument to the function
     * @return the result
     */
    Object invoke(ONE one, TWO two, THREE three, FOUR four, FIVE five, SIX six, SEVEN seven) throws IntentSender.SendIntentException;

}
