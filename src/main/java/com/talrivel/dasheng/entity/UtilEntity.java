/*
 * Declares an empty class with no fields or methods.
 */
package com.talrivel.dasheng.entity;

public class UtilEntity {
}
