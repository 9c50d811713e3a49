package b3;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Volley's RequestQueue (shrunk name {@code b3.p_2}): sends each request off the main
 * thread and delivers its answer or error on the main thread.
 */
public class p_2 {

    private static final ExecutorService NETWORK = Executors.newCachedThreadPool();

    /** add(request). */
    public <T> o_2<T> a(final o_2<T> request) {
        final Handler main = new Handler(Looper.getMainLooper());
        NETWORK.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final T response = request.parse(request.send());
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            request.deliverResponse(response);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            request.errorListener.onErrorResponse(new VolleyError(e));
                        }
                    });
                }
            }
        });
        return request;
    }
}
