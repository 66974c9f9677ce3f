/*
 * Declares an empty class with no members or behavior.
 */
package com.sys.service;

public class CookieUtil {

}
