package com.b2c.util;

class ConnectionDetector$1 {
    static final boolean assertionsOff;

    static {
        assertionsOff = false;
    }
}
