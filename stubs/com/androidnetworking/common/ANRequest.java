// Stand-in for com.androidnetworking.common.ANRequest and its request builders (Fast Android
// Networking, served by no registry here). The HTTP work is done by OkHttp, the answer parsed with
// org.json or Gson off the main thread, and the listener called on the main thread, as the library does.
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.androidnetworking.interfaces.ParsedRequestListener;
import com.androidnetworking.interfaces.StringRequestListener;
import com.google.gson.Gson;

import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ANRequest {
    private static OkHttpClient client;

    private final Request request;

    ANRequest(Request request) {
        this.request = request;
    }

    private interface Parser {
        Object parse(String body) throws Exception;
    }

    private interface Delivery {
        void deliver(Object value, ANError error);
    }

    public void getAsJSONObject(JSONObjectRequestListener listener) {
        run(JSONObject::new, (value, error) -> {
            if (error != null) listener.onError(error);
            else listener.onResponse((JSONObject) value);
        });
    }

    public void getAsString(StringRequestListener listener) {
        run(body -> body, (value, error) -> {
            if (error != null) listener.onError(error);
            else listener.onResponse((String) value);
        });
    }

    @SuppressWarnings("unchecked")
    public <T> void getAsObject(Class<T> objectClass, ParsedRequestListener<T> listener) {
        run(body -> new Gson().fromJson(body, objectClass), (value, error) -> {
            if (error != null) listener.onError(error);
            else listener.onResponse((T) value);
        });
    }

    private void run(Parser parser, Delivery delivery) {
        OkHttpClient http = client != null ? client : (client = new OkHttpClient());
        Handler main = new Handler(Looper.getMainLooper());
        http.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ANError error = new ANError(e);
                error.setErrorDetail("connectionError");
                main.post(() -> delivery.deliver(null, error));
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object value = null;
                ANError error = null;
                try (Response r = response) {
                    String body = r.body() != null ? r.body().string() : "";
                    if (r.code() >= 400) {
                        // The body read above is not kept on the error, unlike the library, whose
                        // ANError also carries the server's response body.
                        error = new ANError(r.message());
                        error.setErrorCode(r.code());
                        error.setErrorDetail("responseFromServerError");
                    } else {
                        value = parser.parse(body);
                    }
                } catch (Exception e) {
                    error = new ANError(e);
                    error.setErrorDetail("parseError");
                }
                Object finalValue = value;
                ANError finalError = error;
                main.post(() -> delivery.deliver(finalValue, finalError));
            }
        });
    }

    public static class GetRequestBuilder {
        final String url;
        final Map<String, String> headers = new LinkedHashMap<>();

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        Request.Builder requestBuilder() {
            Request.Builder b = new Request.Builder().url(url);
            for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
            return b;
        }

        public ANRequest build() {
            return new ANRequest(requestBuilder().get().build());
        }
    }

    public static class PostRequestBuilder extends GetRequestBuilder {
        final Map<String, String> bodyParameters = new LinkedHashMap<>();

        public PostRequestBuilder(String url) {
            super(url);
        }

        @Override
        public PostRequestBuilder addHeaders(String key, String value) {
            super.addHeaders(key, value);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        @Override
        public ANRequest build() {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, String> e : bodyParameters.entrySet()) form.add(e.getKey(), e.getValue());
            return new ANRequest(requestBuilder().post(form.build()).build());
        }
    }
}
