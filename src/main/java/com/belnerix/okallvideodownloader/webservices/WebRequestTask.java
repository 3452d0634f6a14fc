package com.belnerix.okallvideodownloader.webservices;

import android.os.AsyncTask;
import android.util.Log;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** A plain request of a link off the main thread; only its answer code is logged. */
public class WebRequestTask extends AsyncTask<String, Void, Integer> {
    public final int kind;

    public WebRequestTask(int kind) {
        this.kind = kind;
    }

    @Override
    protected Integer doInBackground(String... url) {
        // Only the first argument is requested, and a new client is built for every call.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url[0]).build()).execute()) {
            return response.code();
        } catch (Exception e) {
            // Any failure, such as a malformed URL or no network, becomes -1, which no HTTP status
            // code can be.
            return -1;
        }
    }

    @Override
    protected void onPostExecute(Integer code) {
        Log.i("WebRequestTask", "answer " + code);
    }
}
