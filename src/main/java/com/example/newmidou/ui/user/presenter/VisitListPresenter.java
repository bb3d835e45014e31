/*
 * Presenter for the visit and record lists. Each method builds a Flowable from a new
 * RetrofitHelper, starts it with startObservable and passes the subscriber to addSubscription.
 * onNext sends the response object to the matching VisitListView method. onError prints the stack
 * trace and shows the throwable's message. onComplete does nothing. Because each call replaces
 * mRetrofitHelper, the field only holds the helper from the latest request. getVisitList and
 * setPraise send the token stored in Hawk under "authentication", while the other requests send
 * only paging values.
 */
package com.example.newmidou.ui.user.presenter;

import com.example.newmidou.api.RetrofitHelper;
import com.example.newmidou.bean.Basemodel;
import com.example.newmidou.bean.TutoriaRecord;
import com.example.newmidou.bean.VedioList;
import com.example.newmidou.bean.VisitList;
import com.example.newmidou.bean.user.SkillBean;
import com.example.newmidou.ui.user.view.VisitListView;
import com.orhanobut.hawk.Hawk;
import com.simga.library.base.BasePresenter;

import io.reactivex.Flowable;
import io.reactivex.subscribers.ResourceSubscriber;

public class VisitListPresenter extends BasePresenter<VisitListView> {

    private RetrofitHelper mRetrofitHelper;
    /**
     * The helper takes its arguments in the order token, pageNum, pageSize, type, so type moves
     * from first in this signature to last in the request.
     */
    public void getVisitList(int type,int pageNum,int pageSize){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<VisitList> visitList = mRetrofitHelper.getVisitList(Hawk.get("authentication"),pageNum,pageSize,type);
        addSubscription(mRetrofitHelper.startObservable(visitList, new ResourceSubscriber<VisitList>() {
            @Override
            public void onNext(VisitList data) {
                if (mView != null) {
                    mView.showVisitList(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    // getMessage can be null for some throwables, and in that case the view
                    // receives null as its error text.
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Requests one page of tutorial records with no auth token argument and sends the
     * TutoriaRecord body to showTutorialsRecord.
     */
    public void getTutorialsRecord(int pageNum, int pageSize) {
        mRetrofitHelper=new RetrofitHelper();
        Flowable<TutoriaRecord> tutorialsRecord = mRetrofitHelper.getTutorialsRecord(pageNum,pageSize);
        addSubscription(mRetrofitHelper.startObservable(tutorialsRecord, new ResourceSubscriber<TutoriaRecord>() {
            @Override
            public void onNext(TutoriaRecord data) {
                if (mView != null) {
                    mView.showTutorialsRecord(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Requests one page of master records as a SkillBean and sends it to showMasterRecord.
     */
    public void getMasterRecord(int pageNum, int pageSize){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<SkillBean> masterRecord = mRetrofitHelper.getMasterRecord(pageNum,pageSize);
        addSubscription(mRetrofitHelper.startObservable(masterRecord, new ResourceSubscriber<SkillBean>() {
            @Override
            public void onNext(SkillBean data) {
                if (mView != null) {
                    mView.showMasterRecord(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }

    /**
     * Requests one page of video records as a VedioList and sends it to showVideoRecord.
     */
    public void getVideoRecord(int pageNum, int pageSize){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<VedioList> videoRecord = mRetrofitHelper.getVideoRecord(pageNum,pageSize);
        addSubscription(mRetrofitHelper.startObservable(videoRecord, new ResourceSubscriber<VedioList>() {
            @Override
            public void onNext(VedioList data) {
                if (mView != null) {
                    mView.showVideoRecord(data);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }


    /**
     * position is never sent to the server. It is only handed back with the response so the view
     * knows which row to update. id, type and praised go to the helper in that order, after the
     * Hawk token.
     */
    public void setPraise(int position,int id ,int type,int praised){
        mRetrofitHelper=new RetrofitHelper();
        Flowable<Basemodel>flowable=mRetrofitHelper.setPraise(Hawk.get("authentication"),id,type,praised);
        addSubscription(mRetrofitHelper.startObservable(flowable, new ResourceSubscriber<Basemodel>() {
            @Override
            public void onNext(Basemodel data) {
                if (mView != null) {
                    mView.showParise(data,position);
                }
            }

            @Override
            public void onError(Throwable t) {
                t.printStackTrace();
                if (mView != null) {
                    mView.showErrorMessage(t.getMessage());
                }

            }

            @Override
            public void onComplete() {

            }
        }));
    }

}
