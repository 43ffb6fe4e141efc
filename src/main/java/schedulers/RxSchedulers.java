package schedulers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The schedulers that the app's streams run on: the main thread for anything that touches views,
 * the io pool for storage and network work, the computation pool for pure work.
 */
public final class RxSchedulers {

    private RxSchedulers() {
    }

    public static Scheduler mainThread() {
        return AndroidSchedulers.mainThread();
    }

    public static Scheduler ui() {
        return mainThread();
    }

    public static Scheduler callbackScheduler() {
        return mainThread();
    }

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ioScheduler() {
        return io();
    }

    public static Scheduler workerScheduler() {
        return io();
    }

    public static Scheduler computation() {
        return Schedulers.computation();
    }
}
