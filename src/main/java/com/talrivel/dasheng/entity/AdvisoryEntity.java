/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.talrivel.dasheng.entity;

public class AdvisoryEntity {
}
