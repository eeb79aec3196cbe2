/*
 * Home screen of the wallpaper app: a set of menu buttons handled by one click handler, plus a
 * pager that auto-slides through three promotional images picked at random from six on every
 * resume. Tapping an image opens its mapped store listing and falls back to the store's web page.
 * The slide timer and the ad choice follow the lifecycle: onCreate fills the pools and builds the
 * pager and handler, onResume reshuffles and starts the timer, and onPause stops it. Back asks for
 * confirmation before finishing.
 */
package com.zenlavo.fish.wallpaper.app;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.store.net.NetworkUtil;
import com.ads.common.support.util.ScreenUtil;
import app.ads.NativeAds;
import com.feedback.dialog.FeedbackDialog;

import com.zenlavo.fish.wallpaper.R;
import com.zenlavo.fish.wallpaper.notification.NotificationHelper;
import com.zenlavo.fish.wallpaper.view.CirclePageIndicator;
import com.zenlavo.fish.wallpaper.view.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AndroidLauncher extends AppCompatActivity implements View.OnClickListener {

    AppCompatActivity activity;
    SharedPreferences dialogPreferences;
    private WrapContentHeightViewPager viewPager;
    private CirclePageIndicator indicator;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Pool of all ad drawable ids. onResume shuffles it in place and copies its first three
     * entries into displayedAds, so it must hold at least three.
     */
    private List<Integer> adImages = new ArrayList<>();
    /**
     * The ids the pager actually shows, in page order; getCount and instantiateItem both read it.
     */
    private List<Integer> displayedAds = new ArrayList<>();
    /**
     * Maps each ad drawable id to the package id used in the store link when that page is tapped.
     */
    private Map<Integer, String> adPackages = new LinkedHashMap<>();
    /**
     * The delay before the first slide after a resume and between every later slide.
     */
    private int slideIntervalMs = 5000;
    /**
     * Shared by slideRunnable and the page-change listener, so after a manual swipe the next
     * automatic slide continues from the swiped page.
     */
    private int currentPage = 0;
    private Handler handler;
    /**
     * Moves one page forward and reposts itself, so the single post in onResume keeps a chain
     * running until onPause removes it.
     */
    private Runnable slideRunnable = new Runnable() {
        @Override
        public void run() {
            // After the last page it wraps back to 0; with 3 ads it steps 0,1,2 and then 0.
            if (currentPage >= pagerAdapter.getCount() - 1) currentPage = 0;
            else currentPage++;
            viewPager.setCurrentItem(currentPage, true);
            handler.postDelayed(this, slideIntervalMs);
        }
    };

    private void showExitDialog() {
        AlertDialog exitDialog = new AlertDialog.Builder(this).create();
        exitDialog.setTitle(getResources().getString(R.string.exit_app));
        exitDialog.setIcon(R.mipmap.ic_launcher);
        exitDialog.setMessage(getResources().getString(R.string.exit_confirm));
        exitDialog.setButton(AlertDialog.BUTTON_POSITIVE, getString(R.string.yes), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });
        exitDialog.setButton(AlertDialog.BUTTON_NEGATIVE, getString(R.string.no), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Skips showing when the activity is finishing or destroyed, because a dialog cannot
        // attach to a dead window. isDestroyed exists only from API 17, hence the version check.
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (isDestroyed()) return;
        }
        exitDialog.show();
    }

    private void setupViewPager() {
        viewPager = findViewById(R.id.viewPager);
        indicator = findViewById(R.id.indicator);

        pagerAdapter = new ImagePagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        indicator.setViewPager(viewPager);
        // Created here so that onResume and onPause, which always follow onCreate, can post and
        // remove slideRunnable.
        handler = new Handler();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    private void populateAds() {
        adImages.add(R.drawable.ad1);
        adImages.add(R.drawable.ad2);
        adImages.add(R.drawable.ad3);
        adImages.add(R.drawable.ad4);
        adImages.add(R.drawable.ad5);
        adImages.add(R.drawable.ad6);

        adPackages.put(R.drawable.ad1, "com.blur.autoblur");
        adPackages.put(R.drawable.ad2, "vn.image.blur.background");
        adPackages.put(R.drawable.ad3, "com.paint.watercolor");
        adPackages.put(R.drawable.ad4, "vn.remove.photo.content");
        adPackages.put(R.drawable.ad5, "vn.photo.sketch");
        adPackages.put(R.drawable.ad6, "com.bw.filtercam");
    }

    private class ImagePagerAdapter extends PagerAdapter {

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((ImageView) object);
        }

        public int getCount() {
            return displayedAds.size();
        }

        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());

            // Width is the screen width minus a 40dp margin, and height keeps the bitmap's aspect
            // ratio. On a 1080px screen at density 2.625, 40dp is 105px, so the width is 975; a
            // 600x300 image then gets height 300*975/600 = 487 after integer division.
            int imageWidth = ScreenUtil.screenWidth(AndroidLauncher.this) - ScreenUtil.dpToPx(AndroidLauncher.this, 40);

            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), displayedAds.get(position));
            int imageHeight = bitmap.getHeight() * imageWidth / bitmap.getWidth();
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setImageBitmap(Bitmap.createScaledBitmap(bitmap, imageWidth, imageHeight, false));

            container.addView(imageView);

            // Looks up the package through the page's drawable id at click time. It tries the
            // store app's market URI first, then the web listing, and only logs if neither can be
            // handled.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://details?id=" + adPackages.get(displayedAds.get(position)))));
                    } catch (android.content.ActivityNotFoundException e) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + adPackages.get(displayedAds.get(position))));
                        try {
                            startActivity(intent);
                        } catch (android.content.ActivityNotFoundException e2) {
                            Log.e("activity not found", "no browser");
                        }
                    }
                }
            });
            return imageView;
        }

        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Returning POSITION_NONE makes notifyDataSetChanged discard and rebuild every page, which
         * lets the ads reshuffled in onResume replace the old images.
         */
        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_NONE;
        }
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llSetWallPaper:
                WallpaperChooser.launch(activity);
                break;
            case R.id.llSetting:
                Intent intent = new Intent().setClass(this, PreferenceFactory.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.llMoreApp:
                openMoreApps();
                break;
            case R.id.llRate:
                openRateDialog();
                break;
            case R.id.llShare:
                shareApp();
                break;
            case R.id.privacy:
                openPrivacyPolicy();
                break;
        }
    }

    private void openRateDialog() {
        FeedbackDialog.Builder builder = new FeedbackDialog.Builder(this);
        builder.setThreshold(3);
        builder.setOnSubmitListener(new FeedbackDialog.Builder.OnSubmitListener() {
            @Override
            public void onSubmit(String feedback) {
                // Feedback is forwarded only when the device is online; otherwise a toast asks for
                // a connection and the text is dropped.
                if (!NetworkUtil.isOnline(AndroidLauncher.this)) {
                    Toast.makeText(AndroidLauncher.this, getString(R.string.connect_network), Toast.LENGTH_SHORT).show();
                } else {
                    String emailAddress = getString(R.string.email_address);
                    String emailSubject = getString(R.string.email_subject);
                    Uri uri = Uri.parse("mailto:" + emailAddress);
                    // ACTION_SENDTO with a mailto URI limits the target to email apps. The subject
                    // comes from resources and the body is the user's feedback.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
                    intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
                    intent.putExtra(Intent.EXTRA_TEXT, feedback);
                    try {
                        startActivity(intent);
                    } catch (android.content.ActivityNotFoundException e) {
                        Log.d("error", "cannot send email");
                    }
                }
            }
        });
        builder.create().show();
    }

    private void openPrivacyPolicy() {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://app-policy.example/"));
            startActivity(i);
        } catch (android.content.ActivityNotFoundException e) {
            Log.e("activity not found", "no browser");
        }
    }

    private void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_app));
        // The package name is appended directly after the share message so the shared text points
        // at this app.
        share.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.share_message) + getPackageName());
        startActivity(Intent.createChooser(share, getResources().getString(R.string.share_via)));
    }

    void openMoreApps() {
        try {
            // Same fallback as the ad pages: the store app URI first, then the web search page,
            // otherwise only a log entry.
            startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse("market://search?q=pub:Example.Apps")));
        } catch (android.content.ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/search?q=pub:Example.Apps"));
            try {
                startActivity(intent);
            } catch (android.content.ActivityNotFoundException e2) {
                Log.e("activity not found", "no browser");
            }
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_main);

        findViewById(R.id.llSetWallPaper).setOnClickListener(this);
        findViewById(R.id.llSetting).setOnClickListener(this);
        findViewById(R.id.llMoreApp).setOnClickListener(this);
        findViewById(R.id.llRate).setOnClickListener(this);
        findViewById(R.id.llShare).setOnClickListener(this);
        findViewById(R.id.privacy).setOnClickListener(this);

        // Kept for onClick, which passes this activity to the wallpaper chooser.
        activity = this;
        dialogPreferences = getSharedPreferences("DIALOG", MODE_PRIVATE);

        // The ads must be populated before onResume takes three of them. setupViewPager creates
        // the adapter and handler that onResume and onPause use.
        populateAds();
        setupViewPager();
        NotificationHelper.register(this);
        NativeAds.getInstance().loadNativeAd(this, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(slideRunnable);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first slide happens one interval after resuming.
        handler.postDelayed(slideRunnable, slideIntervalMs);

        // Shuffle and pick 3 new ads each time
        Collections.shuffle(adImages);
        displayedAds.clear();
        // addAll copies the three ids, so later shuffles of adImages leave the pages unchanged
        // until the next resume.
        displayedAds.addAll(adImages.subList(0, 3));
        pagerAdapter.notifyDataSetChanged();
    }
}
