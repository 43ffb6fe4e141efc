/*
 * Shared retry policy for upload requests: retryTransformer wraps a request so that network
 * failures and HTTP 500 answers are retried after growing delays. Any error that remains ends as a
 * single null item instead of an error.
 */
package ch.pelsanix.trails.logic.tracking;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

abstract class RetryingRequest<R> {

    // only network errors and HTTP 500 keep their retry count, anything else stops retrying
    private static Integer retryCount(final Throwable throwable, final Integer retryCount) {
        if (throwable instanceof IOException) {
            return retryCount;
        } else if (throwable instanceof HttpException && ((HttpException) throwable).code() == 500) {
            return retryCount;
        } else {
            return 0;
        }
    }

    // waits 3^n seconds before the next attempt
    private static Observable retryDelay(final Integer retryCount) {
        if (retryCount > 0) {
            // Attempt 1 waits 3 s, attempt 2 waits 9 s and attempt 3 waits 27 s.
            final long delaySeconds = (long) Math.pow(3.0, retryCount);
            return Observable.timer(delaySeconds, TimeUnit.SECONDS);
        } else {
            // A zero count ends the retries; this error replaces the original one, and recoverNull
            // then turns it into null.
            return Observable.error(new RuntimeException());
        }
    }

    private static Observable retryWithBackoff(final Observable observable) {
        // Pairs each error with an attempt number from 1 to 3, so at most three delays are
        // scheduled.
        return observable.zipWith(Observable.range(1, 3), (Func2<Throwable, Integer, Integer>) RetryingRequest::retryCount)
            .flatMap((Func1<Integer, Observable>) RetryingRequest::retryDelay);
    }

    private static Object recoverNull(final Throwable throwable) {
        return null;
    }

    private static Observable applyRetry(final Observable observable) {
        return observable
            .retryWhen((Func1<Observable, Observable>) RetryingRequest::retryWithBackoff)
            .onErrorReturn((Func1<Throwable, Object>) RetryingRequest::recoverNull);
    }

    <T> Observable.Transformer<T, T> retryTransformer() {
        return RetryingRequest::applyRetry;
    }
}
