/*
 * Collects a feedback text, an optional phone number and up to three pictures, then hands them to
 * a FeedBackPresenter that holds the shared state: the three picture paths, lastCommitTime and
 * commitInfo. Tapping slot n calls pickPic(n). The result returns to onActivityResult with
 * requestCode n, which stores the path in the matching presenter field and draws it through
 * showSampledPicImage. Delete buttons go through refreshPicSlots, which shifts later pictures
 * forward with movePic and then calls updateSlot. Commit fills a FeedBackCommitInfo and either
 * commits it at once or starts the upload chain with PicUploadCallback.
 */
package com.dl.zuimei.desk.icon.setting.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dl.common.base.BaseActivity;
import com.dl.zuimei.desk.R;
import com.dl.zuimei.desk.icon.setting.bean.FeedBackCommitInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.widget.common.FeedBackPresenter;
import app.widget.common.FeedBackView;
import app.widget.common.PicUploadCallback;
import app.widget.AppUtils;
import app.widget.LoadingDialogManager;
import app.widget.Logger3;
import app.widget.Presenter;
import app.widget.StringHelper;
import app.widget.StringUtils;
import app.widget.ToastHelper;

/**
 * Serves as its presenter's FeedBackView and as the click and touch listener for its own widgets.
 * Every view field stays null until initView has run.
 */
public class FeedBackActivity extends BaseActivity implements FeedBackView, View.OnClickListener, View.OnTouchListener {


    @Override
    public Presenter createPresenter() {
        // Every later use casts the presenter back to FeedBackPresenter, so this return type must
        // not change.
        return new FeedBackPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_user_feed_back;
    }

    @Override
    public void initData() {
        // Uses the fields assigned in initView, so initView must run first or these calls throw a
        // NullPointerException.
        titleBarIcon.setOnClickListener(this);
        firstPicPlace.setOnClickListener(this);
        secondPicPlace.setOnClickListener(this);
        thirdPicPlace.setOnClickListener(this);

        // A filled slot's layout maps to the same pickPic call as the empty placeholder, so
        // tapping a shown picture picks a replacement for that slot.
        firstPicLayout.setOnClickListener(this);
        secondPicLayout.setOnClickListener(this);
        thirdPicLayout.setOnClickListener(this);

        // Each delete view passes its own slot number to refreshPicSlots.
        firstPicDelete.setOnClickListener(this);
        secondPicDelete.setOnClickListener(this);
        thirdPicDelete.setOnClickListener(this);

        commitButton.setOnClickListener(this);
    }

    @Override
    public void initView() {
        // Looks up each widget once. The IDs must exist in the layout from getLayoutId, or the
        // field is left null.
        titleBarIcon = findViewById(R.id.view_common_title_bar_iv);
        adviceCountText = findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEdit = findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEdit = findViewById(R.id.voice_activity_feed_back_phone_et);

        firstPicPlace = findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        secondPicPlace = findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        thirdPicPlace = findViewById(R.id.voice_activity_feed_back_add_pic_place_third);

        firstPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        firstPicImage = findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        firstPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);

        secondPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        secondPicImage = findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        secondPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);

        thirdPicLayout = findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        thirdPicImage = findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        thirdPicDelete = findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);

        commitButton = findViewById(R.id.voice_activity_feed_back_commit_btn);

        // Recomputes the counter and the commit button state after every edit of the advice text.
        adviceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable s) {
                int count = adviceEdit.getText().length();
                // Going over 200 characters only changes the counter colour. Nothing here
                // truncates the text or blocks a commit.
                if (count > 200) {
                    adviceCountText.setTextColor(Color.parseColor(StringHelper.decode("")));

                } else {
                    adviceCountText.setTextColor(Color.parseColor(StringHelper.decode("")));
                }

                // Shows length, a decoded separator and the limit; with 57 characters it reads 57,
                // the separator, then 200.
                adviceCountText.setText(count + StringHelper.decode("") + "200");
                // The length is not trimmed, so text made only of spaces still enables commit. The
                // isEnabled checks keep the colour from being reset on every keystroke.
                if (count > 0) {
                    if (!commitButton.isEnabled()) {
                        commitButton.setEnabled(true);
                        commitButton.setTextColor(Color.parseColor(StringHelper.decode("")));
                    }
                } else {
                    if (commitButton.isEnabled()) {
                        commitButton.setTextColor(Color.parseColor(StringHelper.decode("")));
                        commitButton.setEnabled(false);
                    }
                }
            }
        });


    }

    @Override
    public void initListener() {
        TextView textView = findViewById(R.id.view_common_title_bar_tv);
        textView.setText(StringHelper.decode(""));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        FeedBackPresenter feedBackPresenter = (FeedBackPresenter) presenter;
        // Cancelled picks, and results that arrive when the presenter has no view, are ignored.
        if (feedBackPresenter.feedBackView != null && resultCode == RESULT_OK) {
            String path = null;
            if (data != null) {
                // Converts the returned content Uri into a file path. A null Intent leaves the
                // path null, and the empty check below turns that into a toast.
                path = AppUtils.getPathFromUri(feedBackPresenter.getContext(), data.getData());
            }
            if (TextUtils.isEmpty(path)) {
                ToastHelper.showToast(StringHelper.decode(""));
            } else {
                // requestCode is the slot number given to pickPic. An unknown code stores no path,
                // and showSampledPicImage then draws nothing for it.
                if (requestCode == 1) {
                    feedBackPresenter.firstPicPath = path;
                } else if (requestCode == 2) {
                    feedBackPresenter.secondPicPath = path;
                } else if (requestCode == 3) {
                    feedBackPresenter.thirdPicPath = path;
                }
                feedBackPresenter.feedBackView.showSampledPicImage(requestCode, path);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches on view ID, because one listener serves the title icon, all slot views and
        // the commit button.
        int id = view.getId();
        if (id == R.id.view_common_title_bar_iv) {
            finish();

        } else if (id == R.id.voice_activity_feed_back_add_pic_place_first
                || id == R.id.voice_activity_feed_back_add_pic_first_rl) {
            ((FeedBackPresenter) presenter).pickPic(1);

        } else if (id == R.id.voice_activity_feed_back_add_pic_place_second
                || id == R.id.voice_activity_feed_back_add_pic_second_rl) {
            ((FeedBackPresenter) presenter).pickPic(2);

        } else if (id == R.id.voice_activity_feed_back_add_pic_place_third
                || id == R.id.voice_activity_feed_back_add_pic_third_rl) {
            ((FeedBackPresenter) presenter).pickPic(3);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_first) {
            refreshPicSlots(1);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_second) {
            refreshPicSlots(2);

        } else if (id == R.id.voice_activity_feed_back_add_pic_delete_third) {
            refreshPicSlots(3);

        } else if (id == R.id.voice_activity_feed_back_commit_btn) {
            // Both fields are trimmed here, while the enable rule above counts untrimmed
            // characters.
            String advice = adviceEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            FeedBackPresenter feedBackPresenter = (FeedBackPresenter) presenter;
            // ignore commits repeated within two seconds
            if (System.currentTimeMillis() - feedBackPresenter.lastCommitTime <= 2000L) {
                ToastHelper.showToast(StringHelper.decode(""));
                return;
            }
            // The timestamp is set before any upload starts, so a second tap within 2000 ms is
            // rejected even if the first commit fails. For example, taps at 10000 and 11500 ms
            // differ by 1500 and show the toast.
            feedBackPresenter.lastCommitTime = System.currentTimeMillis();
            // Builds a log line from a decoded prefix and the three picture paths. It has no
            // effect on what is committed.
            StringBuilder builder = new StringBuilder();
            builder.append(StringHelper.decode(""));
            StringUtils.appendWith(builder, feedBackPresenter.firstPicPath, "");
            StringUtils.appendWith(builder, feedBackPresenter.secondPicPath, "");
            Logger3.log(builder.append(feedBackPresenter.thirdPicPath).toString());
            // Nothing in this activity dismisses this loading dialog.
            LoadingDialogManager.Holder.INSTANCE.show(feedBackPresenter.getActivity(), false, StringHelper.decode(""));
            // Date and time are stored on the presenter as two separate strings, each made from
            // its own decoded pattern in the device locale.
            feedBackPresenter.commitDate = new SimpleDateFormat(StringHelper.decode(""), Locale.getDefault())
                    .format(new Date(System.currentTimeMillis()));
            feedBackPresenter.commitTime = new SimpleDateFormat(StringHelper.decode(""), Locale.getDefault())
                    .format(new Date(System.currentTimeMillis()));
            // Each accepted tap replaces any earlier commitInfo with a fresh one.
            feedBackPresenter.commitInfo = new FeedBackCommitInfo();
            feedBackPresenter.commitInfo.setAdvice(advice);
            feedBackPresenter.commitInfo.setPhoneNumber(phone);
            feedBackPresenter.commitInfo.setUserId(feedBackPresenter.getUserId());
            feedBackPresenter.commitInfo.setDeviceInfo(AppUtils.getDeviceInfoJson());
            // Only firstPicPath chooses the branch. When it is empty the info is committed
            // immediately with no picture upload.
            if (TextUtils.isEmpty(feedBackPresenter.firstPicPath)) {
                feedBackPresenter.commit(feedBackPresenter.commitInfo);
            } else {
                // pictures are uploaded first, starting with the first one
                feedBackPresenter.uploadPic(feedBackPresenter.firstPicPath, 1, new PicUploadCallback(feedBackPresenter));
            }

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Handles both edit fields, but the scroll state is always measured on adviceEdit.
        if (v.getId() == R.id.voice_activity_feed_back_advice_et || v.getId() == R.id.voice_activity_feed_back_phone_et) {
            boolean scrollable = false;
            int scrollY = adviceEdit.getScrollY();
            // Range is the text layout height minus the visible height inside the padding. Layout
            // 600 in a 400 view with 20 + 20 padding gives 600 - 360 = 240.
            int scrollRange = adviceEdit.getLayout().getHeight() - (adviceEdit.getHeight() - adviceEdit.getCompoundPaddingTop() - adviceEdit.getCompoundPaddingBottom());
            if (scrollRange != 0) {
                // With range 240, scrollY 0 passes the second test and 239 passes the first, so
                // any positive range counts. Text shorter than the box gives a negative range, and
                // at scrollY 0 it fails both tests.
                if (scrollY > 0 || scrollY < scrollRange - 1) {
                    scrollable = true;
                }
            }
            if (scrollable) {
                //通知父控件不拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                //当手指松开时，让系统自动选择要不要拦截触摸事件（忽略子控件的触摸事件）
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        // Returning false lets the EditText still process the event itself.
        return false;
    }

    @Override
    public void showSampledPicImage(int index, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height; a 4000x3000 file becomes 1000x750, about a
        // sixteenth of the memory.
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        // An undecodable file shows nothing and passes the slot to the presenter's updateSlot.
        if (bitmap == null) {
            ((FeedBackPresenter) presenter).updateSlot(index);
            return;
        }
        if (index == 1) {
            firstPicImage.setImageBitmap(bitmap);
            firstPicLayout.setVisibility(View.VISIBLE);
            firstPicPlace.setVisibility(View.GONE);

            // After slot 1 fills, slot 2's placeholder appears only while slot 2 has no path. Slot
            // 3 has no next placeholder to offer.
            if (!TextUtils.isEmpty(((FeedBackPresenter) presenter).getPicPath(2))) {
                secondPicPlace.setVisibility(View.GONE);

            } else {
                secondPicPlace.setVisibility(View.VISIBLE);
            }
        } else if (index == 2) {
            secondPicImage.setImageBitmap(bitmap);
            secondPicLayout.setVisibility(View.VISIBLE);
            secondPicPlace.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(((FeedBackPresenter) presenter).getPicPath(3))) {
                thirdPicPlace.setVisibility(View.GONE);
            } else {
                thirdPicPlace.setVisibility(View.VISIBLE);
            }
        } else if (index == 3) {
            thirdPicImage.setImageBitmap(bitmap);
            thirdPicLayout.setVisibility(View.VISIBLE);
            thirdPicPlace.setVisibility(View.GONE);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedBackActivity.class);
        // The NEW_TASK flag lets callers start this screen from a non-Activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    // removes the picture at the given slot and moves the later pictures forward
    public final void refreshPicSlots(int index) {
        // The deleted slot number is kept in index and passed to updateSlot once the views are
        // rearranged. With all three slots filled, deleting slot 1 redraws slot 1 from
        // getPicPath(1) after movePic(1, 2), then slot 2 after movePic(2, 3), and empties slot 3.
        if (index == 1) {
            if (!TextUtils.isEmpty(((FeedBackPresenter) presenter).getPicPath(2))) {
                if (!TextUtils.isEmpty(((FeedBackPresenter) presenter).getPicPath(3))) {

                    ((FeedBackPresenter) presenter).movePic(1, 2);
                    showPicImage(1, ((FeedBackPresenter) presenter).getPicPath(1));
                    ((FeedBackPresenter) presenter).movePic(2, 3);
                    showPicImage(2, ((FeedBackPresenter) presenter).getPicPath(2));

                    thirdPicLayout.setVisibility(View.GONE);
                    thirdPicPlace.setVisibility(View.VISIBLE);
                } else {

                    ((FeedBackPresenter) presenter).movePic(1, 2);
                    showPicImage(1, ((FeedBackPresenter) presenter).getPicPath(1));

                    secondPicLayout.setVisibility(View.GONE);
                    secondPicPlace.setVisibility(View.VISIBLE);

                }
            } else {
                // Only slot 1 was filled: its placeholder is shown again and slot 2 is hidden
                // entirely.
                firstPicLayout.setVisibility(View.GONE);
                firstPicPlace.setVisibility(View.VISIBLE);

                secondPicLayout.setVisibility(View.GONE);
                secondPicPlace.setVisibility(View.GONE);

            }
            // After any slot 1 deletion the third picture layout is hidden. The third
            // placeholder's visibility follows getPicPath(3) at this moment.
            thirdPicLayout.setVisibility(View.GONE);
            thirdPicPlace.setVisibility(TextUtils.isEmpty(((FeedBackPresenter) presenter).getPicPath(3)) ? View.GONE : View.VISIBLE);

        } else if (index == 2) {
            // Deleting slot 2 with slot 3 filled redraws slot 2 from getPicPath(2) after
            // movePic(2, 3) and empties slot 3.
            if (!TextUtils.isEmpty(((FeedBackPresenter) presenter).getPicPath(3))) {
                ((FeedBackPresenter) presenter).movePic(2, 3);
                showPicImage(index, ((FeedBackPresenter) presenter).getPicPath(2));

                secondPicLayout.setVisibility(View.VISIBLE);
                secondPicPlace.setVisibility(View.GONE);

                thirdPicLayout.setVisibility(View.GONE);
                thirdPicPlace.setVisibility(View.VISIBLE);

            } else {
                firstPicLayout.setVisibility(View.VISIBLE);
                firstPicPlace.setVisibility(View.GONE);

                secondPicLayout.setVisibility(View.GONE);
                secondPicPlace.setVisibility(View.VISIBLE);

                secondPicLayout.setVisibility(View.GONE);
                thirdPicPlace.setVisibility(View.GONE);

            }
        } else if (index == 3) {
            // Slot 3 has no later picture to move forward, so deleting it only hides it and shows
            // its placeholder again.
            thirdPicLayout.setVisibility(View.GONE);
            thirdPicPlace.setVisibility(View.VISIBLE);
        }

        ((FeedBackPresenter) presenter).updateSlot(index);
    }

    /**
     * Same quarter-size decode as showSampledPicImage, but it only swaps the bitmap; callers set
     * visibility. A failed decode leaves the previous bitmap in place.
     */
    public final void showPicImage(int index, String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return;
        }
        if (index == 1) {
            firstPicImage.setImageBitmap(bitmap);
        } else if (index == 2) {
            secondPicImage.setImageBitmap(bitmap);
        } else if (index == 3) {
            thirdPicImage.setImageBitmap(bitmap);
        }
    }

    /**
     * Set in initView. Each slot has a placeholder shown while empty, plus a layout holding the
     * picture and its delete view.
     */
    public View titleBarIcon;
    public TextView adviceCountText;
    public EditText adviceEdit;
    public EditText phoneEdit;
    public LinearLayout firstPicPlace;
    public LinearLayout secondPicPlace;
    public LinearLayout thirdPicPlace;
    public RelativeLayout firstPicLayout;
    public ImageView firstPicImage;
    public View firstPicDelete;
    public RelativeLayout secondPicLayout;
    public ImageView secondPicImage;
    public View secondPicDelete;
    public RelativeLayout thirdPicLayout;
    public ImageView thirdPicImage;
    public View thirdPicDelete;
    public Button commitButton;
}
