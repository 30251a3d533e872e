/*
 * Callback pair for VolleyRequest: onSuccess gets the raw reply body and onError gets any failure.
 */
package com.dalderel.base.util.volley;

import com.android.volley.VolleyError;

/**
 * 请求结果回调
 */
public interface VolleyInterface {

    void onSuccess(String result);

    void onError(VolleyError error);
}
