package com.draverix.wlha.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.daimajia.slider.library.SliderTypes.BaseSliderView;

/**
 * One banner slide of a SliderLayout: only the picture set with image(url), no description or
 * loading bar. A tap goes to the listener set with setOnSliderClickListener.
 */
public class MySliderView extends BaseSliderView {

    public MySliderView(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        ImageView imageView = new ImageView(getContext());
        // Binds the click listener and loads the picture (Picasso) into the view.
        bindEventAndShow(imageView, imageView);
        return imageView;
    }
}
