package app.callbacks;

import com.google.gson.JsonElement;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Url;

/** Retrofit's view of Instagram's post JSON (InstaDownloadCallback reads the answer). */
public interface InstagramPostService {
    /**
     * An absolute url replaces Retrofit's base URL. A null cookie or userAgent leaves that header
     * out.
     */
    @GET
    Call<JsonElement> getPost(@Url String url, @Header("Cookie") String cookie, @Header("User-Agent") String userAgent);
}
