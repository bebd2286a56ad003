/*
 * Enumerates three action kinds, ADD, CHANGE and REMOVE, with no attached data.
 */
package com.b2c.common;

public enum ActionEnum {
    ADD,
    CHANGE,
    REMOVE
}
