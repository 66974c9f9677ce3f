/*
 * Empty model class with no fields, methods or constructors declared.
 */
package com.dralara.model;

public class CuRelationKey {
}
