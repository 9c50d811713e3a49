package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for Glide's RequestBuilder: loads a resource id, a file path or an http(s) URL into an
 * ImageView. The placeholder shows first; the image is read and decoded off the main thread and
 * set on the main thread, unless a later request took the view.
 */
public class RequestBuilder {

    /** The latest request of each view, touched on the main thread only. */
    private static final Map<ImageView, RequestBuilder> TARGETS = new WeakHashMap<ImageView, RequestBuilder>();

    /** Public here, as SplashScreen has {@code load(Integer)} inlined. */
    public final Context context;
    private final Glide glide;
    private Object model;
    private RequestOptions options = new RequestOptions();

    public RequestBuilder(Glide glide, RequestManager requestManager, Class<?> transcodeClass, Context context) {
        this.glide = glide;
        this.context = context;
    }

    /**
     * The model: an Integer resource id or a String path or URL (private in Glide; SplashScreen
     * has {@code load(Integer)} inlined).
     */
    public RequestBuilder loadGeneric(Object model) {
        this.model = model;
        return this;
    }

    /** A file path or an http(s) URL. */
    public RequestBuilder load(String string) {
        return loadGeneric(string);
    }

    public RequestBuilder apply(RequestOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Glide asserts the main thread here and clears the view's earlier request; this stub does
     * neither, so the earlier load still runs and its result is only dropped when it arrives.
     */
    public void into(final ImageView view) {
        TARGETS.put(view, this);
        // Centre crop only sets the view's scale type here, while Glide transforms the bitmap
        // itself to the view's size.
        if (options.isCenterCrop) {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        if (options.placeholderId != 0) {
            view.setImageResource(options.placeholderId);
        }
        final Handler main = new Handler(Looper.getMainLooper());
        glide.executor.execute(new Runnable() {
            @Override
            public void run() {
                Drawable loaded = null;
                try {
                    loaded = decode(bytes());
                } catch (Exception e) {
                    Log.w("ImageLoader", "Cannot load " + model, e);
                }
                final Drawable drawable = loaded;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (drawable == null || TARGETS.get(view) != RequestBuilder.this) {
                            return;
                        }
                        view.setImageDrawable(drawable);
                        if (drawable instanceof Animatable) {
                            ((Animatable) drawable).start();
                        }
                    }
                });
            }
        });
    }

    /** The model's bytes, from the cache or read anew. */
    private byte[] bytes() throws IOException {
        // Glide's cache key also takes the target size and the transformations; here it is only
        // the model and the signature.
        String key = model + "|" + options.signature;
        byte[] data = glide.cache.get(key);
        if (data != null) {
            return data;
        }
        InputStream in;
        // Any other string is opened as a file path, so a content or android.resource URI fails
        // here, where Glide would load it.
        if (model instanceof Integer) {
            in = context.getResources().openRawResource((Integer) model);
        } else if (String.valueOf(model).startsWith("http://") || String.valueOf(model).startsWith("https://")) {
            in = new URL((String) model).openStream();
        } else {
            in = new FileInputStream(String.valueOf(model));
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            data = out.toByteArray();
        } finally {
            in.close();
        }
        glide.cache.put(key, data);
        return data;
    }

    /**
     * Decodes an animated GIF with the framework's ImageDecoder, anything else with BitmapFactory
     * at no more than twice the screen's width, as a list cell needs no more.
     */
    private Drawable decode(byte[] data) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if ("image/gif".equals(options.outMimeType) && Build.VERSION.SDK_INT >= 28) {
            return ImageDecoder.decodeDrawable(ImageDecoder.createSource(ByteBuffer.wrap(data)));
        }
        int maxWidth = 2 * context.getResources().getDisplayMetrics().widthPixels;
        options.inSampleSize = 1;
        while (options.outWidth / (options.inSampleSize * 2) >= maxWidth) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        if (bitmap == null) {
            throw new IOException("Not an image: " + model);
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }
}
