/*
 * Shared background and main-thread scheduling for the adapter. execute and submit create one
 * ThreadPoolExecutor on first use, with a single thread and an unbounded queue, so tasks run one
 * at a time in submission order. postToMain runs work on the main looper. saveTestResult stores a
 * sampled text in shared preferences.
 */
package app.ads.callback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorUtil {
    public static final Random random = new Random();
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile, so double-checked creation hands a fully built executor to other threads.
     */
    public static volatile ThreadPoolExecutor executor;

    public static void execute(final Runnable task) {
        if (executor == null) {
            synchronized (ExecutorUtil.class) {
                if (executor == null) {
                    // Core and maximum size are both 1 and the LinkedBlockingQueue is unbounded,
                    // so extra tasks wait in the queue rather than starting more threads.
                    executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                }
            }
        }

        executor.execute(task);
    }

    public static <T> Future<T> submit(final Callable<T> task) {
        if (executor == null) {
            synchronized (ExecutorUtil.class) {
                if (executor == null) {
                    executor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
                }
            }
        }

        return executor.submit(task);
    }

    public static void postToMain(final Runnable task) {
        mainHandler.post(task);
    }

    public static void saveTestResult(final Context context, final String text) {
        if (context == null) {
            return;
        }

        // only about 5% of the calls are recorded
        if (random.nextInt(100) >= 5) {
            return;
        }

        try {
            // Each recorded call overwrites the single "gdt" key in the "cb_test" preferences. Any
            // failure is printed rather than thrown.
            context.getSharedPreferences("cb_test", Context.MODE_PRIVATE).edit().putString("gdt", text).apply();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
