/*
 * Looks up each bound view of the second registration screen in the given source, casts it into
 * the matching field of the target activity, and attaches click listeners that forward to the
 * activity's two onClick methods; reset later clears the view fields again. Every lookup is
 * required, so the layout must contain all thirteen ids before inject runs.
 */
package com.draverix.wlha.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

public class RegistSecondActivity$$ViewInjector<T extends RegistSecondActivity>
	implements ButterKnife.Injector<T> {
	@Override 
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for each lookup; after the field is cast, the same reference is
		// still the raw view, and that is where the click listeners below are attached.
		View view;

		// findRequiredView fails with an error that quotes the description when the id is absent,
		// so a renamed layout id breaks injection here instead of leaving a null field.
		view = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
		target.tabName = finder.castView(view, R.id.tab_name, "field 'tabName'");
		view = finder.findRequiredView(source, R.id.regist_head_photo, "field 'headPhoto'");
		target.headPhoto = finder.castView(view, R.id.regist_head_photo, "field 'headPhoto'");
		view = finder.findRequiredView(source, R.id.regist_phone, "field 'registPhone'");
		target.registPhone = finder.castView(view, R.id.regist_phone, "field 'registPhone'");
		view = finder.findRequiredView(source, R.id.regist_code, "field 'registNum'");
		target.registNum = finder.castView(view, R.id.regist_code, "field 'registNum'");
		view = finder.findRequiredView(source, R.id.regist_password, "field 'registPaw'");
		target.registPaw = finder.castView(view, R.id.regist_password, "field 'registPaw'");
		view = finder.findRequiredView(source, R.id.regist_password_too, "field 'registPaww'");
		target.registPaww = finder.castView(view, R.id.regist_password_too, "field 'registPaww'");
		view = finder.findRequiredView(source, R.id.regist_code_num, "field 'getVerifyCode'");
		target.getVerifyCode = finder.castView(view, R.id.regist_code_num, "field 'getVerifyCode'");
		view = finder.findRequiredView(source, R.id.read_xieyi, "field 'readXieyi'");
		target.readXieyi = finder.castView(view, R.id.read_xieyi, "field 'readXieyi'");
		view = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
		target.agreeTv = finder.castView(view, R.id.agree_tv, "field 'agreeTv'");
		// The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
		// on the agreement text reaches onClick(View) once.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(android.view.View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.delay_tip, "field 'delayTip'");
		target.delayTip = finder.castView(view, R.id.delay_tip, "field 'delayTip'");
		view = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
		target.login_btn = finder.castView(view, R.id.login_btn, "field 'login_btn'");
		// The register button shares onClick(View) with the agreement text; that method tells the
		// two apart by view id.
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(android.view.View view) {
					target.onClick(view);
				}
			});
		view = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
		target.topLayout = finder.castView(view, R.id.top_nagigat_layout, "field 'topLayout'");
		// The back control has no field; it only gets a listener that calls the no-argument
		// onClick, which finishes the activity.
		view = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
		view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(android.view.View view) {
					target.onClick();
				}
			});
	}

	/**
	 * Nulls the twelve view fields; the listeners set in inject stay attached to the views
	 * themselves.
	 */
	@Override public void reset(T target) {
		target.tabName = null;
		target.headPhoto = null;
		target.registPhone = null;
		target.registNum = null;
		target.registPaw = null;
		target.registPaww = null;
		target.getVerifyCode = null;
		target.readXieyi = null;
		target.agreeTv = null;
		target.delayTip = null;
		target.login_btn = null;
		target.topLayout = null;
	}
}
