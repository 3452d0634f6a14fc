package app.download;

/** The Instagram request kinds of the download page; DEFAULT_KIND is the post's JSON. */
public final class InstAPI {
    /**
     * Zero selects the request kind for the post's JSON.
     */
    public static final int DEFAULT_KIND = 0;
}
