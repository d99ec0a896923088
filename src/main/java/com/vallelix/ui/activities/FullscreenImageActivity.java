/*
 * Displays full-screen images from URL and name lists passed as intent extras, which the static
 * getStartIntent methods build. onCreate reads both lists, replaces a missing one with an empty
 * list, attaches a pager whose adapter makes one ImageView per URL, and jumps to the requested
 * page. The page listener and the first direct call both go through updateTitle, which reads the
 * same two lists and matches names to URLs by index.
 */
package com.vallelix.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nl.vallelix.mymolex.R;

/**
 * Shows one image, or a set of images to swipe through, full screen on black. The toolbar shows
 * the shown image's name and, for a set, its place in it ("2 / 5").
 */
public class FullscreenImageActivity extends AppCompatActivity {

    private static final String EXTRA_URLS = "IMAGE_URLS";
    private static final String EXTRA_NAMES = "IMAGE_NAMES";
    private static final String EXTRA_POSITION = "POSITION";

    private List<String> urls;
    private List<String> names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreen_image);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra reads as null; the empty list that replaces it keeps the size checks
        // below from failing.
        urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        names = getIntent().getStringArrayListExtra(EXTRA_NAMES);
        if (urls == null) {
            urls = Collections.emptyList();
        }
        if (names == null) {
            names = Collections.emptyList();
        }

        ViewPager viewPager = findViewById(R.id.fullscreen_image_pager);
        viewPager.setAdapter(new ImagePagerAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle(position);
            }
        });
        // The listener only fires when the page changes, so the starting page's title is set
        // directly after the jump; false skips the scroll animation.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        viewPager.setCurrentItem(position, false);
        updateTitle(position);
    }

    private void updateTitle(int position) {
        // Names may be fewer than URLs: a position past the end of the names list leaves the title
        // empty.
        getSupportActionBar().setTitle(position < names.size() ? names.get(position) : null);
        // For position 1 of 5 URLs the subtitle reads 2 / 5; a single image gets no subtitle.
        getSupportActionBar().setSubtitle(urls.size() > 1 ? (position + 1) + " / " + urls.size() : null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new view filling the pager; Glide, bound to this activity, loads the
            // URL into it and shows the broken-image drawable if loading fails.
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(FullscreenImageActivity.this)
                    .load(urls.get(position))
                    .error(R.drawable.broken_image)
                    .into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The object returned by instantiateItem is the view itself, so it can be removed as
            // is, and isViewFromObject is an identity check.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public static Intent getStartIntent(Context context, String url, String name) {
        // A single image opens at position 0, with no subtitle.
        return getStartIntent(context, 0, Collections.singletonList(url), Collections.singletonList(name));
    }

    public static Intent getStartIntent(Context context, int position, List<String> urls, List<String> names) {
        Intent intent = new Intent(context, FullscreenImageActivity.class);
        // The extras need ArrayLists, so the given lists are copied into new ones.
        intent.putStringArrayListExtra(EXTRA_URLS, new ArrayList<>(urls));
        intent.putStringArrayListExtra(EXTRA_NAMES, new ArrayList<>(names));
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }
}
