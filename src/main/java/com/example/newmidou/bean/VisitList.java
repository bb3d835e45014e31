/*
 * Names the visit reply; the shape is the same as AdmissionsList.
 */
package com.example.newmidou.bean;

public class VisitList extends AdmissionsList {
}
