/* Stand-in for OkGo 3's HttpLoggingInterceptor: logs each request and, at BODY, the reply's body. */
package com.lzy.okgo.interceptor;

import java.io.IOException;
import java.util.logging.Logger;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpLoggingInterceptor implements Interceptor {

    public enum Level {NONE, BASIC, HEADERS, BODY}

    private final Logger logger;
    private Level printLevel = Level.NONE;
    private java.util.logging.Level colorLevel = java.util.logging.Level.INFO;

    public HttpLoggingInterceptor(String tag) {
        logger = Logger.getLogger(tag);
    }

    public void setPrintLevel(Level level) {
        printLevel = level;
    }

    public void setColorLevel(java.util.logging.Level level) {
        colorLevel = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // This stub logs one line, plus up to 64 KB of the reply at BODY, unlike the library,
        // which also logs headers and the request body.
        if (printLevel != Level.NONE) {
            String log = request.method() + " " + request.url() + " -> " + response.code();
            if (printLevel == Level.BODY) log += " " + response.peekBody(64 * 1024).string();
            logger.log(colorLevel, log);
        }
        return response;
    }
}
