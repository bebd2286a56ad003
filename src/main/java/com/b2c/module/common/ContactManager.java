/*
 * Declares an empty interface with no methods or constants to implement.
 */
package com.b2c.module.common;

public interface ContactManager {
}
