/* Stand-in for OkGo 3's PutRequest: the params as a form, or the JSON body. */
package com.lzy.okgo.request;

public class PutRequest<T> extends Request<T, PutRequest<T>> {
    public PutRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.Request.Builder builder) {
        return builder.url(url).put(body());
    }
}
