package b3;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for Volley's Request (shrunk name {@code b3.o_2}): one HTTP request sent with
 * HttpURLConnection; an answer outside 2xx is an error. {@code j} = shouldCache.
 */
public abstract class o_2<T> {

    /** Volley's method numbers: GET 0, POST 1, PUT 2, DELETE 3, HEAD 4, OPTIONS 5, TRACE 6. */
    private static final String[] METHODS = {"GET", "POST", "PUT", "DELETE", "HEAD", "OPTIONS", "TRACE"};

    public boolean j = true;
    final Response.ErrorListener errorListener;
    private final int method;
    private final String url;

    protected o_2(int method, String url, Response.ErrorListener errorListener) {
        this.method = method;
        this.url = url;
        this.errorListener = errorListener;
    }

    /** The body to send, or null for none. */
    protected abstract byte[] getBody();

    protected abstract String getBodyContentType();

    protected abstract T parse(String answer) throws Exception;

    protected abstract void deliverResponse(T response);

    /** Sends the request and returns the answer's text (called off the main thread). */
    String send() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(METHODS[method]);
            connection.setUseCaches(j);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            byte[] body = getBody();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", getBodyContentType());
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new IOException("HTTP " + code + " from " + url);
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
