/*
 * Callbacks through which the visit list presenter delivers each list kind, a praise reply
 * together with the row position it belongs to, and error texts.
 */
package com.example.newmidou.ui.user.view;

import com.example.newmidou.bean.*;
import com.example.newmidou.bean.user.SkillBean;

public interface VisitListView {

	void showVisitList(VisitList data);

	void showTutorialsRecord(TutoriaRecord data);

	void showMasterRecord(SkillBean data);

	void showVideoRecord(VedioList data);

	void showParise(Basemodel data, int position);

	void showErrorMessage(String msg);
}
