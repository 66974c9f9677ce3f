/*
 * Declares an empty model class that has no fields or methods.
 */
package com.dralara.model;

public class CabAddress {
}
