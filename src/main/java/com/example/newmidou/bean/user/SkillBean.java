/*
 * Names the master reply; the shape is the same as AdmissionsList.
 */
package com.example.newmidou.bean.user;

import com.example.newmidou.bean.AdmissionsList;

public class SkillBean extends AdmissionsList {
}
