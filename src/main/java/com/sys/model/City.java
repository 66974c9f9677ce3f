/*
 * Declares an empty model class that has no fields or methods.
 */
package com.sys.model;

public class City {
}
