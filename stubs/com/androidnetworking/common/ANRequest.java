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
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class ANRequest {
    public static OkHttpClient client;

    private final Request request;
    private final OkHttpClient requestClient;

    ANRequest(Request request, OkHttpClient requestClient) {
        this.request = request;
        this.requestClient = requestClient;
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
        OkHttpClient http = requestClient != null ? requestClient : client != null ? client : (client = new OkHttpClient());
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
                        error = new ANError(r.message());
                        error.setErrorCode(r.code());
                        error.setErrorBody(body);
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
        final Map<String, String> queryParameters = new LinkedHashMap<>();
        OkHttpClient okHttpClient;
        Object tag;

        public GetRequestBuilder(String url) {
            this.url = url;
        }

        public GetRequestBuilder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public GetRequestBuilder addHeaders(Map<String, String> headerMap) {
            headers.putAll(headerMap);
            return this;
        }

        public GetRequestBuilder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        public GetRequestBuilder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public GetRequestBuilder setPriority(Priority priority) {
            return this;
        }

        public GetRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            this.okHttpClient = okHttpClient;
            return this;
        }

        Request.Builder requestBuilder() {
            HttpUrl.Builder u = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : queryParameters.entrySet()) u.addQueryParameter(e.getKey(), e.getValue());
            Request.Builder b = new Request.Builder().url(u.build()).tag(tag);
            for (Map.Entry<String, String> e : headers.entrySet()) b.addHeader(e.getKey(), e.getValue());
            return b;
        }

        public ANRequest build() {
            return new ANRequest(requestBuilder().get().build(), okHttpClient);
        }
    }

    public static class PostRequestBuilder extends GetRequestBuilder {
        final Map<String, String> bodyParameters = new LinkedHashMap<>();
        String jsonBody;

        public PostRequestBuilder(String url) {
            super(url);
        }

        @Override
        public PostRequestBuilder addHeaders(String key, String value) {
            super.addHeaders(key, value);
            return this;
        }

        @Override
        public PostRequestBuilder addHeaders(Map<String, String> headerMap) {
            super.addHeaders(headerMap);
            return this;
        }

        @Override
        public PostRequestBuilder addQueryParameter(String key, String value) {
            super.addQueryParameter(key, value);
            return this;
        }

        @Override
        public PostRequestBuilder setTag(Object tag) {
            super.setTag(tag);
            return this;
        }

        @Override
        public PostRequestBuilder setPriority(Priority priority) {
            return this;
        }

        @Override
        public PostRequestBuilder setOkHttpClient(OkHttpClient okHttpClient) {
            super.setOkHttpClient(okHttpClient);
            return this;
        }

        public PostRequestBuilder addBodyParameter(String key, String value) {
            bodyParameters.put(key, value);
            return this;
        }

        public PostRequestBuilder addJSONObjectBody(JSONObject body) {
            this.jsonBody = body.toString();
            return this;
        }

        @Override
        public ANRequest build() {
            RequestBody body;
            if (jsonBody != null) {
                body = RequestBody.create(jsonBody, MediaType.get("application/json; charset=utf-8"));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, String> e : bodyParameters.entrySet()) form.add(e.getKey(), e.getValue());
                body = form.build();
            }
            return new ANRequest(requestBuilder().post(body).build(), okHttpClient);
        }
    }
}
