/*
 * Empty class with no fields or methods; instances carry only their type.
 */
package com.talrivel.dasheng.entity;

public class ExpertCourseListEntity {
}
