package web;

/**
 * Receives a resolved URL (com.bumptech.glide.MultiRoleCallback loads it into its WebView owner).
 */
public interface UrlCallback {
    void onSuccess(String url);
}
