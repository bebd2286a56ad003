/*
 * OkHttp interceptor that checks the network before each call and throws NoConnectivityException
 * instead of sending the request when the device reports no connection.
 */
package com.b2c.http;

import androidx.annotation.NonNull;

import com.b2c.app.MyApplication;
import com.b2c.util.ConnectionDetector;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Fails a call at once with NoConnectivityException when the device is offline.
 */
public class ConnectivityInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        MyApplication app = MyApplication.getInstance();
        // Without an application instance the check is skipped and the call goes ahead.
        if (app != null && !ConnectionDetector.isNetworkAvailable(app))
            throw new NoConnectivityException();
        return chain.proceed(chain.request());
    }
}
