/*
 * Looks up each required view of the confirm-exchange screen by resource id, stores eight of them
 * in the activity's TextView fields, and routes clicks on five views to the activity's single
 * onClick, which tells them apart by view id; reset clears the stored fields again.
 * findRequiredView fails when an id is absent from the layout, so the layout must contain every id
 * used here.
 */
package com.draverix.wlha.ui.shoppingMall;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.draverix.wlha.R;

/**
 * Binds the views and click listeners of ComfirmConvertAcivity.
 */
public class ComfirmConvertAcivity$$ViewInjector<T extends ComfirmConvertAcivity> implements ButterKnife.Injector<T> {

  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back view is both stored and clickable, so this one view gets a field and a listener.
    view = finder.findRequiredView(source, R.id.return_back, "field 'returnBackTV' and method 'onClick'");
    target.returnBackTV = finder.castView(view, R.id.return_back, "field 'returnBackTV'");
    // DebouncingOnClickListener ignores repeat clicks until it re-enables itself on the next
    // main-thread message, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    // The descriptive strings appear only in the error raised when a view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.tab_name, "field 'activityNameTV'");
    target.activityNameTV = finder.castView(view, R.id.tab_name, "field 'activityNameTV'");
    view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsNameTV'");
    target.goodsNameTV = finder.castView(view, R.id.goods_name, "field 'goodsNameTV'");
    view = finder.findRequiredView(source, R.id.buy_count, "field 'buyCountTV'");
    target.buyCountTV = finder.castView(view, R.id.buy_count, "field 'buyCountTV'");
    view = finder.findRequiredView(source, R.id.total_points, "field 'totalPointsTV'");
    target.totalPointsTV = finder.castView(view, R.id.total_points, "field 'totalPointsTV'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.receiver_address, "field 'receiverAddress'");
    target.receiverAddress = finder.castView(view, R.id.receiver_address, "field 'receiverAddress'");
    // The remaining four ids only receive listeners; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.imm_convert, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.sub_count, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.add_count, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.receiver_info_ly, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * reset nulls only the eight stored views; the listeners stay attached to the views themselves.
   */
  @Override
  public void reset(T target) {
    target.returnBackTV = null;
    target.activityNameTV = null;
    target.goodsNameTV = null;
    target.buyCountTV = null;
    target.totalPointsTV = null;
    target.addressName = null;
    target.addressPhone = null;
    target.receiverAddress = null;
  }
}
