/*
 * Stand-in for the Tencent search SDK's BaseObject (com.tencent.lbssearch.httpresponse): the base of
 * every search answer handed to an HttpResponseListener.
 */
package com.tencent.lbssearch.httpresponse;

public class BaseObject {
}
