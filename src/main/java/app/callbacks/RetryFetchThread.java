// SKELETON (owner: issue 8) - replace with the owner's class
package app.callbacks;

/** The new main screen's retry of a refused post request. */
public class RetryFetchThread extends Thread {
    public static final int DEFAULT_KIND = 0;
}
