/*
 * Names three coroutine states: suspended, not yet decided, or resumed.
 */
package app.coroutine;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
