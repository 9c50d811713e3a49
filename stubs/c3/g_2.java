package c3;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

import b3.Response;
import b3.o_2;

/**
 * Stand-in for Volley's JsonObjectRequest (shrunk name {@code c3.g_2}): sends a JSON body (or
 * none) and parses the answer as a JSON object.
 */
public class g_2 extends o_2<JSONObject> {

    private final JSONObject body;
    private final Response.Listener<JSONObject> listener;

    public g_2(int method, String url, JSONObject body, Response.Listener<JSONObject> listener,
               Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.body = body;
        this.listener = listener;
    }

    @Override
    protected byte[] getBody() {
        return body == null ? null : body.toString().getBytes(StandardCharsets.UTF_8);
    }

    @Override
    protected String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    protected JSONObject parse(String answer) throws JSONException {
        return new JSONObject(answer);
    }

    @Override
    protected void deliverResponse(JSONObject response) {
        listener.onResponse(response);
    }
}
