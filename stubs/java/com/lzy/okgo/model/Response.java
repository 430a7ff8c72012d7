// Stand-in for OkGo's Response (not served by Maven Central): holds a parsed body.
package com.lzy.okgo.model;

public class Response<T> {
    private final T mBody;

    public Response(T body) {
        mBody = body;
    }

    public T body() {
        return mBody;
    }
}
