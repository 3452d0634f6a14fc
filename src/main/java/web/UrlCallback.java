package web;

/**
 * Receives a resolved URL (com.bumptech.glide.YhZ_2 loads it into its WebView owner).
 */
public interface UrlCallback {
    void onSuccess(String url);
}
