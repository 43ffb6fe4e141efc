package app.http;

import app.http.locale.RequestInterceptor;
import app.net.json.GsonConverterFactory;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.schedulers.Schedulers;

/**
 * Builds the HTTP client and the Retrofit interfaces of the app's servers: JSON through Gson, calls
 * as Observables that run on the io scheduler.
 */
public final class ApiFactory {

    private ApiFactory() {
    }

    public static OkHttpClient createHttpClient(final RequestInterceptor interceptor) {
        return new OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build();
    }

    public static <T> T createApi(final OkHttpClient client, final String baseUrl, final Class<T> api) {
        return new Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.createDefault())
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
            .create(api);
    }
}
