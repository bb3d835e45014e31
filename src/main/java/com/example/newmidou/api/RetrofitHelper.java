/*
 * Wraps one Retrofit client whose endpoints return RxJava Flowables for the paged lists and for
 * the praise toggle. A caller first builds a request with one of the public getters or setPraise.
 * It then passes that request and its subscriber to startObservable, which runs the HTTP call off
 * the main thread and delivers the result on it. Only visit/list and praise carry the
 * authentication header.
 */
package com.example.newmidou.api;

import android.os.*;

import com.example.newmidou.bean.*;
import com.example.newmidou.bean.user.SkillBean;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.ResourceSubscriber;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.*;

public class RetrofitHelper {

	/**
	 * Read when an instance is constructed, because mApi is built in a field initializer, so a
	 * change affects only helpers created afterwards. Retrofit rejects a base URL that does not
	 * end in a slash.
	 */
	public static String baseUrl = "http://localhost:8080/";

	interface ApiService {
		/**
		 * The three record endpoints below send no token, so they work without a signed-in user.
		 */
		@GET("visit/list")
		Flowable<VisitList> getVisitList(@Header("authentication") String token, @Query("pageNum") int pageNum,
				@Query("pageSize") int pageSize, @Query("type") int type);

		@GET("tutorials/record")
		Flowable<TutoriaRecord> getTutorialsRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

		@GET("master/record")
		Flowable<SkillBean> getMasterRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

		@GET("video/record")
		Flowable<VedioList> getVideoRecord(@Query("pageNum") int pageNum, @Query("pageSize") int pageSize);

		@POST("praise")
		Flowable<Basemodel> setPraise(@Header("authentication") String token, @Query("id") int id,
				@Query("type") int type, @Query("praised") int praised);
	}

	/**
	 * Gson maps JSON bodies onto the bean classes, and the RxJava2 adapter lets each method return
	 * a Flowable instead of a Call.
	 */
	private final ApiService mApi = new Retrofit.Builder().baseUrl(baseUrl)
			.addConverterFactory(GsonConverterFactory.create())
			.addCallAdapterFactory(RxJava2CallAdapterFactory.create())
			.build().create(ApiService.class);

	public Flowable<VisitList> getVisitList(String token, int pageNum, int pageSize, int type) {
		return mApi.getVisitList(token, pageNum, pageSize, type);
	}

	public Flowable<TutoriaRecord> getTutorialsRecord(int pageNum, int pageSize) {
		return mApi.getTutorialsRecord(pageNum, pageSize);
	}

	public Flowable<SkillBean> getMasterRecord(int pageNum, int pageSize) {
		return mApi.getMasterRecord(pageNum, pageSize);
	}

	public Flowable<VedioList> getVideoRecord(int pageNum, int pageSize) {
		return mApi.getVideoRecord(pageNum, pageSize);
	}

	public Flowable<Basemodel> setPraise(String token, int id, int type, int praised) {
		return mApi.setPraise(token, id, type, praised);
	}

	/**
	 * Subscribing on io keeps the request off the main thread, and observing through a main-looper
	 * Handler lets the subscriber touch views. The subscriber is returned so the caller can keep
	 * it and dispose it later, for example through a presenter's addSubscription.
	 */
	public <T> ResourceSubscriber<T> startObservable(Flowable<T> flowable, ResourceSubscriber<T> subscriber) {
		return flowable.subscribeOn(Schedulers.io())
				.observeOn(Schedulers.from(new Handler(Looper.getMainLooper())::post))
				.subscribeWith(subscriber);
	}
}
