/*
 * Declares a subclass of CkuMatch that adds no members of its own.
 */
package com.zalravan.model;

public class CkuMatchWithBLOBs extends CkuMatch {
}
