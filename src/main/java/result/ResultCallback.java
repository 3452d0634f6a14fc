package result;

/** Receives the outcome of a source request (a webservices.SourceCallback). */
public interface ResultCallback {
}
