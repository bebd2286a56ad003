/*
 * IOException whose message always asks the user to check their connection.
 */
package com.b2c.http;

import java.io.IOException;

public class NoConnectivityException extends IOException {

    @Override
    public String getMessage() {
        return "Please check your internet connection";
    }
}
