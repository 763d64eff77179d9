/*
 * Stand-in for the Tencent search SDK's HttpResponseListener (com.tencent.lbssearch.httpresponse):
 * hears a search's answer or its failure.
 */
package com.tencent.lbssearch.httpresponse;

public interface HttpResponseListener {
    void onSuccess(int statusCode, BaseObject object);

    void onFailure(int statusCode, String message, Throwable throwable);
}
