package app.http.locale;

import okhttp3.Interceptor;
import okhttp3.Response;

import locale.ClientIdProvider;

/**
 * Интерцептор для формирования заголовка {@code Accept-Language}
 */
public class RequestInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) {
        return chain.proceed(
                chain.request().newBuilder()
                        .header("Accept-Language", ClientIdProvider.getLanguage())
                        .build()
        );
    }

}
