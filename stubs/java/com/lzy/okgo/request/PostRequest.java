// Stand-in for OkGo's PostRequest (not served by Maven Central): a real form POST through OkHttp 3.
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import java.io.IOException;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class PostRequest<T> {
    private static final OkHttpClient sClient = new OkHttpClient();
    private final String mUrl;
    private final FormBody.Builder mForm = new FormBody.Builder();
    private Object mTag;

    public PostRequest(String url) {
        mUrl = url;
    }

    public PostRequest<T> tag(Object tag) {
        mTag = tag;
        return this;
    }

    /**
     * isReplace is ignored in the stub and the key is always appended, so a repeated key is sent
     * twice, unlike OkGo, which replaces it by default.
     */
    public PostRequest<T> params(String key, String value, boolean... isReplace) {
        mForm.add(key, value);
        return this;
    }

    public PostRequest<T> params(String key, int value, boolean... isReplace) {
        return params(key, String.valueOf(value));
    }

    public void execute(final StringCallback callback) {
        Request request = new Request.Builder().url(mUrl).tag(mTag).post(mForm.build()).build();
        sClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new Handler(Looper.getMainLooper()).post(() -> callback.onError(new Response<String>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                final String body = response.body().string();
                new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(new Response<String>(body)));
            }
        });
    }
}
