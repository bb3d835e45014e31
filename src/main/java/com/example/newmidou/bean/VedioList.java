/*
 * Names the video reply; the shape is the same as AdmissionsList.
 */
package com.example.newmidou.bean;

public class VedioList extends AdmissionsList {
}
