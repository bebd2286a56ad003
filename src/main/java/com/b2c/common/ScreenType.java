/*
 * Names three screens, LOGIN, REGISTER and FORGOTPASSWORD, as plain constants.
 */
package com.b2c.common;

public enum ScreenType {
    LOGIN,
    REGISTER,
    FORGOTPASSWORD
}
