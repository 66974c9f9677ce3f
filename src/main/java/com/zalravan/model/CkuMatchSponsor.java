/*
 * Declares an empty model class that has no fields or methods.
 */
package com.zalravan.model;

public class CkuMatchSponsor {
}
