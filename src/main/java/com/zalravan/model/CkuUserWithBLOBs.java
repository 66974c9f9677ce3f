/*
 * Subclass of CkuUser that adds no fields or methods of its own.
 */
package com.zalravan.model;

public class CkuUserWithBLOBs extends CkuUser {
}
