package com.draverix.wlha.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;
import com.draverix.wlha.ui.widget.MyEditText;

public class RegistSecondActivity$$ViewInjector<T extends RegistSecondActivity>
	implements ButterKnife.Injector<T> {
	@Override 
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View temp;

		temp = finder.findRequiredView(source, R.id.tab_name, "field 'tabName'");
		target.tabName = (TextView) finder.castView(temp, R.id.tab_name, "field 'tabName'");
		temp = finder.findRequiredView(source, R.id.regist_head_photo, "field 'headPhoto'");
		target.headPhoto = (ImageView) finder.castView(temp, R.id.regist_head_photo, "field 'headPhoto'");
		temp = finder.findRequiredView(source, R.id.regist_phone, "field 'registPhone'");
		target.registPhone = (EditText) finder.castView(temp, R.id.regist_phone, "field 'registPhone'");
		temp = finder.findRequiredView(source, R.id.regist_code, "field 'registNum'");
		target.registNum = (MyEditText) finder.castView(temp, R.id.regist_code, "field 'registNum'");
		temp = finder.findRequiredView(source, R.id.regist_password, "field 'registPaw'");
		target.registPaw = (MyEditText) finder.castView(temp, R.id.regist_password, "field 'registPaw'");
		temp = finder.findRequiredView(source, R.id.regist_password_too, "field 'registPaww'");
		target.registPaww = (MyEditText) finder.castView(temp, R.id.regist_password_too, "field 'registPaww'");
		temp = finder.findRequiredView(source, R.id.regist_code_num, "field 'getVerifyCode'");
		target.getVerifyCode = (TextView) finder.castView(temp, R.id.regist_code_num, "field 'getVerifyCode'");
		temp = finder.findRequiredView(source, R.id.read_xieyi, "field 'readXieyi'");
		target.readXieyi = (CheckBox) finder.castView(temp, R.id.read_xieyi, "field 'readXieyi'");
		temp = finder.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onClick'");
		target.agreeTv = (TextView) finder.castView(temp, R.id.agree_tv, "field 'agreeTv'");
		((View) temp).setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(android.view.View p0) {
					target.onClick(p0);
				}
			});
		temp = finder.findRequiredView(source, R.id.delay_tip, "field 'delayTip'");
		target.delayTip = (TextView) finder.castView(temp, R.id.delay_tip, "field 'delayTip'");
		temp = finder.findRequiredView(source, R.id.login_btn, "field 'login_btn' and method 'onClick'");
		target.login_btn = (TextView) finder.castView(temp, R.id.login_btn, "field 'login_btn'");
		((View) temp).setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(android.view.View p0) {
					target.onClick(p0);
				}
			});
		temp = finder.findRequiredView(source, R.id.top_nagigat_layout, "field 'topLayout'");
		target.topLayout = (RelativeLayout) finder.castView(temp, R.id.top_nagigat_layout, "field 'topLayout'");
		temp = finder.findRequiredView(source, R.id.return_back, "method 'onClick'");
		((View) temp).setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(android.view.View p0) {
					target.onClick();
				}
			});
	}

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
