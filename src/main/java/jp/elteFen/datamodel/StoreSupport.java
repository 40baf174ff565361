/*
 * Declares an empty public class with no fields, methods or constructors of its own.
 */
package jp.elteFen.datamodel;

public class StoreSupport {
}
