/* Stand-in for the maker's base library com.viterbi.common (not served by any registry): written from its callers. */
package com.viterbi.common.network;

import com.google.gson.Gson;

import java.io.IOException;

import io.reactivex.rxjava3.core.Observable;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The presenters' HTTP access: a real GET with okhttp. The system property "vtb.api.base" (for example
 * http://127.0.0.1:8080), when set, takes the place of every request's scheme, host and port.
 */
public class NetModel {
    public static final String BASE_PROPERTY = "vtb.api.base";
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final Gson gson = new Gson();

    public Observable<ResponseBody> download(String url) {
        return Observable.fromCallable(() -> get(url).body());
    }

    /** The JSON answer parsed by Gson (maps, lists, strings and numbers). */
    public Observable<Object> getData(String url) {
        return Observable.fromCallable(() -> {
            try (Response response = get(url)) {
                return gson.fromJson(response.body().string(), Object.class);
            }
        });
    }

    private Response get(String url) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(resolve(url)).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            throw new IOException("HTTP " + response.code() + " for " + url);
        }
        return response;
    }

    static HttpUrl resolve(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty(BASE_PROPERTY);
        if (base == null || base.isEmpty()) return target;
        HttpUrl server = HttpUrl.get(base);
        return target.newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
    }
}
