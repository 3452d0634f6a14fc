package app.instagram;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonObject;

import prefs.InstaPrefsReader;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

/**
 * The Instagram web requests of the bulk downloader: user search, a user's profile and one page of
 * a user's followers or following. Each sends the login cookie; answers come on the main thread.
 */
public interface InstagramService {
    /**
     * These select the followers and the following pages of graphql/query/.
     */
    String FOLLOWERS_QUERY_HASH = "c76146de99bb02f6415203be841dd25a";
    String FOLLOWING_QUERY_HASH = "d04b0a864b4b54837c0d870b0e77e076";

    @GET("web/search/topsearch/")
    Call<JsonObject> searchUsers(@Header("Cookie") String cookie, @Query("query") String query);

    @GET("api/v1/users/web_profile_info/")
    Call<JsonObject> getProfile(@Header("Cookie") String cookie, @Query("username") String username);

    @GET("graphql/query/")
    Call<JsonObject> getFollowList(@Header("Cookie") String cookie, @Query("query_hash") String queryHash, @Query("variables") String variables);

    /**
     * Each call builds a new Retrofit client.
     */
    static InstagramService create() {
        // Callbacks are posted to the main looper, so they may touch views.
        Handler handler = new Handler(Looper.getMainLooper());
        return new Retrofit.Builder().baseUrl("https://www.instagram.com/")
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(handler::post)
                .build().create(InstagramService.class);
    }

    /** The stored login as a Cookie header, or null when no one is logged in. */
    static String loginCookie(Context context) {
        return new InstaPrefsReader(context).cookie();
    }
}
