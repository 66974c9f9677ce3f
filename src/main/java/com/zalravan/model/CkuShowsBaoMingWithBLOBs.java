/*
 * Subclass of CkuShowsBaoMing that adds no fields or methods of its own.
 */
package com.zalravan.model;

public class CkuShowsBaoMingWithBLOBs extends CkuShowsBaoMing {
}
