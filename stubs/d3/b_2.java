package d3;

import android.content.Context;
import android.util.LruCache;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Glide (shrunk name {@code d3.b_2}), the image loader's shared parts: the threads
 * that load off the main thread and a memory cache of loaded image bytes, keyed by the model and
 * the request's signature.
 */
public class b_2 {

    private static b_2 instance;

    final ExecutorService executor = Executors.newCachedThreadPool();
    final LruCache<String, byte[]> cache = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };
    private final Retriever retriever = new Retriever();

    /** The request manager retriever. */
    public static synchronized Retriever c(Context context) {
        if (instance == null) {
            instance = new b_2();
        }
        return instance.retriever;
    }

    /** with(context): the request manager of a context. */
    public static i_2 e(Context context) {
        return c(context).e(context);
    }

    /** RequestManagerRetriever: {@code e(context)} gives that context's request manager. */
    public class Retriever {
        public i_2 e(Context context) {
            return new i_2(b_2.this, context);
        }
    }
}
