/*
 * Sends a form-encoded POST through the application's shared Volley queue and reports the text
 * reply to a VolleyInterface. A JsonParseException thrown from onSuccess, such as Gson failing on
 * a body that is not JSON, is turned into onError. Callers therefore parse inside onSuccess and
 * handle both outcomes in their own callbacks. Volley delivers these callbacks on the main thread.
 */
package com.dalderel.base.util.volley;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dalderel.base.BaseApplication;
import com.google.gson.JsonParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * 表单POST请求，在应用的请求队列中执行
 */
public class VolleyRequest {

    public static void PostRequest(String url, String tag, final Map<String, String> params,
                                   final VolleyInterface volleyInterface) {
        StringRequest request = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            volleyInterface.onSuccess(response);
                        } catch (JsonParseException e) {
                            // 回复不是JSON（如错误页）：按请求失败处理
                            volleyInterface.onError(new ParseError(e));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        volleyInterface.onError(error);
                    }
                }) {
            @Override
            protected Map<String, String> getParams() {
                // 空值不提交：Volley的表单编码不接受null
                Map<String, String> sent = new HashMap<>();
                // Entries with a null value are skipped, so {skillTeacherUuid=null} sends an empty
                // form.
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        sent.put(entry.getKey(), entry.getValue());
                    }
                }
                return sent;
            }
        };
        // The tag is the caller's screen name, so the queue can cancel a screen's requests with
        // cancelAll.
        request.setTag(tag);
        // Replies are not cached, so every call reaches the server.
        request.setShouldCache(false);
        // Relies on BaseApplication.onCreate having run, because getInstence returns null before
        // that.
        BaseApplication.getInstence().getRequestQueue().add(request);
    }
}
