// Stand-in for the OkGo HTTP library (not served by Maven Central): entry point for form POSTs.
package com.lzy.okgo;

import com.lzy.okgo.request.PostRequest;

public class OkGo {
    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<T>(url);
    }
}
