/*
 * Names the tutorials reply; the shape is the same as AdmissionsList.
 */
package com.example.newmidou.bean;

public class TutoriaRecord extends AdmissionsList {
}
