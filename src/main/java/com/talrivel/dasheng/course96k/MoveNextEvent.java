/*
 * Empty marker class, so an instance carries meaning only through its type.
 */
package com.talrivel.dasheng.course96k;

public class MoveNextEvent {}
