/*
 * Declares an empty public class with no fields or methods.
 */
package com.dalderel.base.util;

public class ImageUpdate {
}
