package com.example.loginwithfacebook.api_call;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * A form POST whose fields are given as name, value pairs, answered with a JSON object. As in the
 * given screens, a failed request or an answer that does not parse changes nothing on screen.
 */
public class FormRequest extends StringRequest {

    public interface Listener {
        void onResponse(JSONObject response) throws JSONException;
    }

    private final Map<String, String> params = new HashMap<>();

    public FormRequest(String url, final Listener listener, String... namesAndValues) {
        super(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    listener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        for (int i = 0; i < namesAndValues.length; i += 2) {
            params.put(namesAndValues[i], namesAndValues[i + 1]);
        }
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
