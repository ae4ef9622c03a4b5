/*
 * Declares a public class that has no fields or methods.
 */
package com.bralalor.fti.utils;

public class JWTUtils {
}
