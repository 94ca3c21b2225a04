package com.draverix.wlha.volley;

import java.util.HashMap;

/**
 * The form fields of a Volley POST, built in a chain: new ApiParams().with("requestValue", json)
 * is returned from StringRequest.getParams().
 */
public class ApiParams extends HashMap<String, String> {

    public ApiParams with(String key, String value) {
        put(key, value);
        return this;
    }
}
