/* Stand-in for OkGo 3's DeleteRequest: the params as a form, or the JSON body. */
package com.lzy.okgo.request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request.Builder build(okhttp3.Request.Builder builder) {
        return builder.url(url).delete(body());
    }
}
