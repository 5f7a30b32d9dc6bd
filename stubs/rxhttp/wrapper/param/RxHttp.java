/*
 * Stand-in for RxHttp (not served from a registry this build reaches), on OkHttp, Gson and
 * RxJava3: a GET with query parameters or a form POST to a path joined to ApiConfig.baseUrl, whose
 * JSON answer is parsed into the given class.
 */
package rxhttp.wrapper.param;

import com.google.gson.Gson;
import com.velvinia.video.yingshi.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RxHttp {
    private static OkHttpClient client = new OkHttpClient();
    private static final Gson gson = new Gson();

    private final String path;
    private final boolean form;
    private final List<String[]> params = new ArrayList<>();

    private RxHttp(String path, boolean form) {
        this.path = path;
        this.form = form;
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static RxHttp get(String path) {
        return new RxHttp(path, false);
    }

    public static RxHttp postForm(String path) {
        return new RxHttp(path, true);
    }

    public RxHttp add(String key, Object value) {
        params.add(new String[]{key, value == null ? null : String.valueOf(value)});
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> gson.fromJson(execute(), type)).subscribeOn(Schedulers.io());
    }

    private String execute() throws IOException {
        HttpUrl url = HttpUrl.get(ApiConfig.baseUrl).resolve(path);
        if (url == null) throw new IOException("bad url " + path);
        Request.Builder request = new Request.Builder();
        if (form) {
            FormBody.Builder body = new FormBody.Builder();
            for (String[] p : params) if (p[1] != null) body.add(p[0], p[1]);
            request.url(url).post(body.build());
        } else {
            HttpUrl.Builder builder = url.newBuilder();
            for (String[] p : params) builder.addQueryParameter(p[0], p[1]);
            request.url(builder.build());
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // A failed status gives a plain IOException here, where RxHttp throws its
            // HttpStatusCodeException.
            if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
            return response.body().string();
        }
    }
}
