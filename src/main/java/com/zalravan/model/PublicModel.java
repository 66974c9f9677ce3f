/*
 * Empty model class with no fields, methods or constructors declared.
 */
package com.zalravan.model;

public class PublicModel {
}
