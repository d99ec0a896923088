/*
 * Base for profile screens that show tabs under a collapsing toolbar, with an expandable floating
 * button. onCreate injects dependencies and requires a network id extra. initOnCreate needs a
 * content view holding the expected ids; it finds the toolbar, FAB, app bar, tabs and pager and
 * wires them, asking the subclass to fill the pager through setupViewPager. A listener on the app
 * bar recolours the tabs and up arrow whenever the bar enters or leaves the fully expanded state.
 * handleError maps API error codes to retry snackbars that call the subclass's loadProfile.
 */
package com.vallelix.ui.activities;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.vallelix.VallelixApplication;
import com.vallelix.api.error.ApiError;
import com.vallelix.error.ErrorHandler;
import com.vallelix.ui.view.ExpandableFab;
import com.vallelix.ui.view.FabState;
import com.vallelix.util.NetworkColors;
import com.vallelix.util.NetworkUtils;
import com.vallelix.util.UiUtils;

import dagger.android.AndroidInjection;

import javax.inject.Inject;

import nl.vallelix.mymolex.R;

public abstract class ProfileWithTabsActivity extends AppCompatActivity {
    @Inject
    Gson gson;

    /**
     * Set in onCreate from the intent extra and non-empty afterwards, because onCreate throws
     * otherwise.
     */
    protected String networkEid;

    protected ExpandableFab expandableFab;
    protected Toolbar toolbar;
    protected Drawable upArrow;
    protected CollapsingToolbarLayout collapsingToolbarLayout;
    protected TabLayout tabLayout;
    protected ViewPager viewPager;

    @CallSuper
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        networkEid = getIntent().getStringExtra(EXTRA_NETWORK_EID);
        // TextUtils.isEmpty is true for both null and "", so a missing extra and an empty one both
        // make onCreate throw IllegalArgumentException.
        if (TextUtils.isEmpty(networkEid)) {
            throw new IllegalArgumentException("Argument networkEid has to be specified.");
        }
    }

    /**
     * Does nothing while expandableFab is null, that is, before initOnCreate has looked it up.
     */
    protected void setFabState(FabState fabState) {
        if (expandableFab != null) {
            expandableFab.setState(fabState);
        }
    }

    @CallSuper
    @Override
    public void onDestroy() {
        super.onDestroy();
        // After super.onDestroy, the destroyed activity is handed to the application's reference
        // watcher, which can then track whether it gets released.
        VallelixApplication.getRefWatcher().watch(this);
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    protected abstract void loadProfile();

    /**
     * A null code goes to the generic ErrorHandler; the early return is needed because a switch on
     * a null enum throws NullPointerException.
     */
    public void handleError(@NonNull Throwable error) {
        ApiError.Code errorCode = ((ApiError) error).getCode();
        if (errorCode == null) {
            ErrorHandler.handleError(this, error);
            return;
        }

        switch (errorCode) {
            case NO_CONNECTION:
                // Both retry actions call loadProfile again, so the subclass's implementation must
                // tolerate repeated calls.
                NetworkUtils.showNoConnectionSnackbar(findViewById(android.R.id.content),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(@NonNull View v) {
                                loadProfile();
                            }
                        });
                break;
            case DOWN_FOR_SCHEDULED_MAINTENANCE:
                // The maintenance snackbar uses LENGTH_INDEFINITE, so it stays until the user taps
                // retry or it is dismissed some other way.
                Snackbar snackbar = Snackbar.make(findViewById(android.R.id.content), R.string.ERROR_CODE_5000, Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(R.string.RETRY_BUTTON_TITLE, new View.OnClickListener() {
                    @Override
                    public void onClick(@NonNull View v) {
                        loadProfile();
                    }
                });
                snackbar.show();
                break;
            default:
                ErrorHandler.handleError(this, error);
                break;
        }
    }

    /**
     * Returns -1 while the pager has not been looked up, so callers can tell "no page" apart from
     * page 0.
     */
    public int getCurrentPage() {
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    abstract protected void setupViewPager(ViewPager viewPager);

    /**
     * Order matters: expandableFab must be found before initFabWithThemeColors uses it, and
     * upArrow must be taken from the toolbar before the offset listener can recolour it. Every
     * findViewById here expects its view to exist in the current content view.
     */
    protected void initOnCreate() {
        expandableFab = findViewById(R.id.expandableFab);

        toolbar = findViewById(R.id.profile_tab_activity_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        upArrow = toolbar.getNavigationIcon();

        initCollapsingToolbarLayout();
        initFabWithThemeColors();
        initTabLayout();
    }

    private void initFabWithThemeColors() {
        // A colour value of 0 is treated as "no override", which leaves the FAB's own colour in
        // place for that part.
        int background = NetworkColors.getInstance().getChangedToolbarBgColor();
        int foreground = NetworkColors.getInstance().getChangedToolbarFgColor();

        if (background != 0) {
            expandableFab.setMenuButtonColorNormal(background);
            expandableFab.setMenuButtonColorPressed(background);
        }
        if (foreground != 0) {
            expandableFab.getMenuIconView().setImageTintList(ColorStateList.valueOf(foreground));
        }
    }

    private void initCollapsingToolbarLayout() {
        collapsingToolbarLayout = findViewById(R.id.profile_tab_activity_collapse_toolbar);
        UiUtils.updateCollapsingToolbarFgAndStatusBarColors(this, collapsingToolbarLayout);

        AppBarLayout appBarLayout = findViewById(R.id.profile_tab_activity_appbar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts as false, so the first callback at offset 0 applies the expanded colours;
            // after that, colours change only on a transition. For offsets 0, -12, -40, 0 the
            // calls are setTabStateExpanded(true), setTabStateExpanded(false), nothing, then
            // setTabStateExpanded(true).
            private boolean isTabExpanded = false;

            @Override
            public void onOffsetChanged(@NonNull AppBarLayout appBarLayout, int verticalOffset) {
                // An offset of 0 means the app bar is fully expanded; any other value, however
                // small, counts as collapsed.
                if (verticalOffset == 0) {
                    if (!isTabExpanded) {
                        isTabExpanded = true;
                        setTabStateExpanded(true);
                    }
                } else {
                    if (isTabExpanded) {
                        isTabExpanded = false;
                        setTabStateExpanded(false);
                    }
                }
            }
        });
    }

    private void initTabLayout() {
        viewPager = findViewById(R.id.profile_tab_activity_view_pager);
        // setupViewPager runs before setupWithViewPager so that the tabs can be built from the
        // adapter the subclass supplies.
        setupViewPager(viewPager);

        tabLayout = findViewById(R.id.profile_tab_activity_tab_layout);
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setTabStateExpanded(boolean isExpanded) {
        Log.d(TAG, "setTabStateExpanded: " + isExpanded);

        // When expanded, the text is fixed white over the header; when collapsed, it uses the
        // network's toolbar foreground colour, with a lighter variant from alterColor for
        // unselected tabs.
        int textColor = isExpanded ?
                ContextCompat.getColor(this, R.color.white) :
                NetworkColors.getInstance().getToolbarFgColor();

        int textColorSecondary = isExpanded ?
                ContextCompat.getColor(this, R.color.white_80) :
                NetworkColors.alterColor(NetworkColors.ColorFlag.LIGHT, textColor);

        // setTabTextColors takes the unselected colour first and the selected colour second.
        tabLayout.setTabTextColors(textColorSecondary, textColor);
        tabLayout.setSelectedTabIndicatorColor(textColor);
        upArrow.setColorFilter(textColor, PorterDuff.Mode.SRC_ATOP);
        // The tinted arrow is set again as the home indicator so that the action bar shows the new
        // colour.
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    private static final String TAG = ProfileWithTabsActivity.class.getSimpleName();

    private static final String EXTRA_NETWORK_EID = "NETWORK_EID";
}
