/*
 * Holds the attached view and every subscription a presenter starts; detachView drops the view and
 * disposes the subscriptions still pending.
 */
package com.simga.library.base;

import io.reactivex.disposables.*;

public class BasePresenter<V> {

	protected V mView;
	private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

	public void attachView(V view) {
		mView = view;
	}

	public void detachView() {
		mView = null;
		// clear is used rather than dispose, so the same presenter can still accept subscriptions
		// after being attached again.
		mCompositeDisposable.clear();
	}

	protected void addSubscription(Disposable disposable) {
		mCompositeDisposable.add(disposable);
	}
}
