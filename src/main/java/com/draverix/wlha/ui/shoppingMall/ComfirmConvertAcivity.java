/*
 * Lets the user confirm exchanging points for one goods item. init reads the goods id, name and
 * per-item point price from the starting Intent, and fills the receiver fields with the user's
 * stored name, phone and address. onClick adjusts the quantity and recomputes the total, and
 * confirming sends the exchange request through ShopApi. resComfirmConvert then acts on the
 * server's result code, and new address text comes back through onActivityResult. init writes to
 * the injected views directly, so they must already be bound when it runs.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.draverix.wlha.R;
import com.draverix.wlha.net.BaseModuleRes;
import com.draverix.wlha.net.shop.ShopApi;
import com.draverix.wlha.net.shop.module.ComfirmExchangeReq;
import com.draverix.wlha.net.shop.module.IntegralGoodsDetailsRes;
import com.draverix.wlha.ui.base.ProjBaseActivity;
import com.draverix.wlha.ui.user.AddRecieverAddressActivity;
import com.draverix.wlha.util.ConstantValue;
import com.draverix.wlha.util.PropertiesUtil;

import javax.inject.Inject;

import rx.Observable;

/**
 * Description :点击积分商品后要跳的页面：确定兑换
 */
public class ComfirmConvertAcivity extends ProjBaseActivity {

	private final String TAG = ComfirmConvertAcivity.class.getCanonicalName();
	@Inject
	ShopApi shopApi;
	@InjectView(R.id.return_back)
	TextView returnBackTV;
	@InjectView(R.id.tab_name)
	TextView activityNameTV;
	@InjectView(R.id.goods_name)
	TextView goodsNameTV;
	@InjectView(R.id.buy_count)
	TextView buyCountTV;
	@InjectView(R.id.total_points)
	TextView totalPointsTV;
	@InjectView(R.id.address_name)
	TextView addressName;
	@InjectView(R.id.address_phone)
	TextView addressPhone;
	@InjectView(R.id.receiver_address)
	TextView receiverAddress;
	IntegralGoodsDetailsRes res = new IntegralGoodsDetailsRes();
	Bundle bundle = new Bundle();
	int buyCount = 1;
	private String goodsId;
	private String exchangeIntegral;
	private String goodsName;
	/**
	 * Quantity times the per-item points; it is sent as the exchange total, so it must be
	 * recomputed whenever buyCount changes.
	 */
	private Integer totalPoints;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_comfirm_convert);
		init();
	}

	@OnClick( { R.id.sub_count, R.id.add_count, R.id.receiver_info_ly,
			R.id.imm_convert, R.id.return_back })
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sub_count:
			buyCount--;
			// Decrementing from 1 gives 0, which is reset to 1, so the quantity never drops below
			// one.
			if (buyCount <= 0) {
				buyCount = 1;
			}
			buyCountTV.setText(buyCount + "");
			// Integer.valueOf parses the per-item price on every change; for example, 3 items at
			// "50" points give 150.
			totalPoints = buyCount * Integer.valueOf(exchangeIntegral);
			totalPointsTV.setText("应付:" + totalPoints);

			break;
		case R.id.add_count:
			buyCount++;
			// Incrementing from 999 gives 1000, which is clamped back to 999.
			if (buyCount >= 999) {
				buyCount = 999;
			}
			buyCountTV.setText(buyCount + "");
			totalPoints = buyCount * Integer.valueOf(exchangeIntegral);
			totalPointsTV.setText("应付:" + totalPoints);
			break;
		case R.id.receiver_info_ly:
			Intent intent = new Intent(activity,
					AddRecieverAddressActivity.class);
			// onActivityResult does not check request code 0; only the result code decides whether
			// the address is taken.
			startActivityForResult(intent, 0);
			break;
		case R.id.imm_convert:
			// An address that is blank after trimming blocks the request with a toast instead of
			// opening the confirmation dialog.
			if (receiverAddress.getText().toString().trim().isEmpty()) {
				Toast.makeText(activity, "请选择输入收货地址", Toast.LENGTH_SHORT)
						.show();
			} else {
				new AlertDialog.Builder(this)
						.setMessage("确定兑换？")
						.setPositiveButton("确定",
								(DialogInterface dialog, int which) -> comfirmConvert() )

						.setNegativeButton("取消",
								(DialogInterface dialog, int which) ->dialog.cancel())
						.show();
			}
			break;
		case R.id.return_back:
			finish();
			break;
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only result code 16 carries a new address; any other result leaves the current text
		// unchanged.
		if (resultCode == 16) {
			String address = data.getStringExtra("address");
			receiverAddress.setText(address);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void init() {
		returnBackTV.setVisibility(View.VISIBLE);
		activityNameTV.setText(getResources().getString(R.string.comfirm_convert));
		bundle = getIntent().getBundleExtra("tmp");
		goodsId = getIntent().getStringExtra("goods_id");
		goodsName = getIntent().getStringExtra("goods_name");
		exchangeIntegral = getIntent().getStringExtra("exchange_integral");
		goodsNameTV.setText(Html.fromHtml(goodsName
				+ "<font color = '#ff5a60'>" + "(" + exchangeIntegral
				+ "积分)" + "</font>"));
		// The three receiver fields start from locally stored user properties, so the address may
		// already be filled without a visit to the address screen.
		addressName.setText(PropertiesUtil.getProperties("nickname"));
		addressPhone.setText(PropertiesUtil.getProperties("loginName"));
		receiverAddress.setText(PropertiesUtil.getProperties("address"));
		buyCountTV.setText(buyCount + "");
		totalPoints = buyCount * Integer.valueOf(exchangeIntegral);
		totalPointsTV.setText("应付:" + totalPoints);
	}

	private void comfirmConvert() {
		// The quantity is read back from the TextView, which always shows buyCount. A failed
		// request shows a toast and is then swallowed by onErrorResumeNext.
		shopApi.comfirmExchange(
						new ComfirmExchangeReq.Builder()
								.setUser_id(userId)
								.setGoods_id(goodsId)
								.setExchange_num(buyCountTV.getText().toString())
								.setExchange_integral_num(totalPoints + "")
								.setAddress(receiverAddress.getText().toString().trim())
								.build(), null)
				.doOnError(throwable -> toast("兑换失败"))
				.onErrorResumeNext(Observable.empty()).subscribe(
						res -> resComfirmConvert(res));
	}

	final void resComfirmConvert(BaseModuleRes res) {
		// The result code is compared as a string: "400" shows a toast and keeps the screen open,
		// "200" is success, and any other value produces no feedback.
		if ("400".equals(res.result)) {
			Toast.makeText(activity, "积分不够", Toast.LENGTH_SHORT).show();
		} else if ("200".equals(res.result)) {
			// On success the caller receives NEED_REF both as the result code and as the isRef
			// extra before this screen finishes.
			setResult(ConstantValue.NEED_REF, new Intent().putExtra("isRef", ConstantValue.NEED_REF));
			finish();
			Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show();

		}
	}

}
