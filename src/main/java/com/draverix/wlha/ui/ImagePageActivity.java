/*
 * Full-screen picture viewer: onCreate reads the path array and start index from the Intent, then
 * a ViewPager shows one ImageView per path. The adapter builds each page on demand, loads it with
 * Picasso, and uses the ImageView itself as the page key.
 */
package com.draverix.wlha.ui;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.draverix.wlha.R;
import com.draverix.wlha.util.Tools;
import com.squareup.picasso.Picasso;

/**
 * 查看大图: swipes through the pictures of "image_urls" (raw server picture paths), opening at
 * "image_index". Plain Activity with no injection.
 */
public class ImagePageActivity extends Activity {
    private ViewPager imagePager;
    private String[] imageUrls;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_page);
        // The extra must be present, because getCount reads imageUrls.length.
        imageUrls = getIntent().getStringArrayExtra("image_urls");
        int imageIndex = getIntent().getIntExtra("image_index", 0);
        imagePager = (ViewPager) findViewById(R.id.image_pager);
        imagePager.setAdapter(new ImagePagerAdapter());
        // This call must come after setAdapter, because without an adapter the pager has no pages
        // to move to.
        imagePager.setCurrentItem(imageIndex);
    }

    private class ImagePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return imageUrls.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePageActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tools.getPicUrl turns the raw path into the address that is loaded. default_picture
            // shows while loading and when loading fails.
            Picasso.with(ImagePageActivity.this).load(Tools.getPicUrl(imageUrls[position], null, null))
                    .placeholder(R.mipmap.default_picture)
                    .error(R.mipmap.default_picture)
                    .into(imageView);
            // The page is added to the container before it is returned, and destroyItem later
            // removes this same view.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
