package com.b2c.view;

/**
 * Start-up self check: SplashActivity logs sum().
 */
public class TestScreen {

    private final int first = 1;
    private final int second = 2;

    public int sum() {
        return first + second;
    }
}
