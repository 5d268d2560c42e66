/*
 * Runs a complaint form with a complaint-type tag list, a text box with a counter against 200, an
 * optional phone field, and up to three picture slots numbered 1 to 3. The activity only holds and
 * toggles views; the form state lives in public fields of ComplainReportPresenter (imagePath1 to
 * imagePath3, reportDetail, lastCommitTime, commitInfo), which both sides read and write directly.
 * A slot tap calls previewImage(n), and the result returns through onActivityResult with
 * requestCode n; the path is stored on the presenter and drawn by updatePicImage. Deleting a
 * picture runs updatePicState, which shifts later pictures toward slot 1. Commit fills a
 * ComplainReportCommitInfo and either commits at once or uploads the first picture with an
 * ImageUploadCallback.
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
import com.dl.zuimei.desk.icon.setting.bean.ComplainReportCommitInfo;
import com.dl.zuimei.desk.icon.setting.bean.ComplainReportListBean;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import app.widget.ComplainReportPresenter;
import shared.common.support.ComplainReportView;
import shared.common.support.ComplainTagAdapter;
import shared.common.support.ImageUploadCallback;
import app.widget.LoadingDialogManager;
import app.widget.Presenter;
import app.widget.StringHelper;
import app.widget.StringUtils;
import app.widget.Logger3;
import app.widget.ToastHelper;
import app.widget.AppUtils;

/**
 * Implements ComplainReportView so the presenter, built with this activity, can call
 * showReportList and updatePicImage back on it.
 */
public class ComplainReportActivity extends BaseActivity implements
        ComplainReportView,
        View.OnClickListener,
        View.OnTouchListener {

    /**
     * All view fields stay null until initView binds them, so anything touching them has to run
     * after initView.
     */
    public View titleBarIcon;
    public TextView adviceCountText;
    public EditText adviceEdit;
    public EditText phoneEdit;

    /**
     * Per-slot empty placeholders: clicking one opens the picker, and each is hidden once its slot
     * shows a picture.
     */
    public LinearLayout addPicPlaceFirst;
    public LinearLayout addPicPlaceSecond;
    public LinearLayout addPicPlaceThird;

    /**
     * Per-slot containers that show a chosen picture; they are made visible by updatePicImage and
     * hidden again by updatePicState.
     */
    public RelativeLayout addPicFirstLayout;
    public RelativeLayout addPicSecondLayout;
    public RelativeLayout addPicThirdLayout;

    public ImageView addPicFirstImage;
    public ImageView addPicSecondImage;
    public ImageView addPicThirdImage;

    /**
     * Per-slot delete controls, each routed to updatePicState with its slot number.
     */
    public View addPicDeleteFirst;
    public View addPicDeleteSecond;
    public View addPicDeleteThird;


    public Button commitButton;
    public TagFlowLayout complainTagLayout;

    /**
     * Passing this lets the presenter's view field refer back to this activity, which initListener
     * and onActivityResult rely on.
     */
    @Override
    public Presenter createPresenter() {
        return new ComplainReportPresenter(this);
    }

    /**
     * Despite its name, this also fills the title and builds the tag list locally with twelve
     * entries rather than loading it. It then hands the list to showReportList through the
     * presenter's view reference.
     */
    @Override
    public void initListener() {
        TextView titleText = this.findViewById(R.id.view_common_title_bar_tv);
        titleText.setText(StringHelper.getString(""));

        ComplainReportPresenter reportPresenter = (ComplainReportPresenter) presenter;
        ComplainReportListBean listBean = new ComplainReportListBean();
        listBean.setList(new ArrayList<>());
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        listBean.getList().add(new ComplainReportListBean.ComplainReportDetailBean(StringHelper.getString("")));
        // the first complain type is selected by default
        reportPresenter.reportDetail = listBean.getList().get(0);
        reportPresenter.view.showReportList(listBean);
    }

    /**
     * Binds every view field, then attaches the counter watcher to the advice box; this must
     * precede initData, which registers listeners on these fields.
     */
    @Override
    public void initView() {
        titleBarIcon = this.findViewById(R.id.view_common_title_bar_iv);
        adviceCountText = this.findViewById(R.id.voice_activity_feed_back_advice_count_tv);
        adviceEdit = this.findViewById(R.id.voice_activity_feed_back_advice_et);
        phoneEdit = this.findViewById(R.id.voice_activity_feed_back_phone_et);

        addPicPlaceFirst = this.findViewById(R.id.voice_activity_feed_back_add_pic_place_first);
        addPicPlaceSecond = this.findViewById(R.id.voice_activity_feed_back_add_pic_place_second);
        addPicPlaceThird = this.findViewById(R.id.voice_activity_feed_back_add_pic_place_third);

        addPicFirstLayout = this.findViewById(R.id.voice_activity_feed_back_add_pic_first_rl);
        addPicFirstImage = this.findViewById(R.id.voice_activity_feed_back_add_pic_first_iv);
        addPicDeleteFirst = this.findViewById(R.id.voice_activity_feed_back_add_pic_delete_first);

        addPicSecondLayout = this.findViewById(R.id.voice_activity_feed_back_add_pic_second_rl);
        addPicSecondImage = this.findViewById(R.id.voice_activity_feed_back_add_pic_second_iv);
        addPicDeleteSecond = this.findViewById(R.id.voice_activity_feed_back_add_pic_delete_second);

        addPicThirdLayout = this.findViewById(R.id.voice_activity_feed_back_add_pic_third_rl);
        addPicThirdImage = this.findViewById(R.id.voice_activity_feed_back_add_pic_third_iv);
        addPicDeleteThird = this.findViewById(R.id.voice_activity_feed_back_add_pic_delete_third);

        commitButton = this.findViewById(R.id.voice_activity_feed_back_commit_btn);
        complainTagLayout = this.findViewById(R.id.act_complain_report_tfl);

        // Only afterTextChanged does work; the other two callbacks are required by TextWatcher and
        // left empty.
        adviceEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @SuppressLint("")
            @Override
            public void afterTextChanged(Editable editable) {
                // Reads the length from the field rather than the editable argument; both refer to
                // the same text here.
                int editCount = adviceEdit.getText().length();
                // Exceeding 200 only changes the counter color; the text itself is not cut. For
                // example, 205 characters shows the over-limit color.
                if (editCount > 200) {
                    adviceCountText.setTextColor(Color.parseColor(StringHelper.getString("")));
                } else {
                    adviceCountText.setTextColor(Color.parseColor(StringHelper.getString("")));
                }
                // Shows the current length and the limit joined by a separator string, e.g. 12,
                // separator, 200.
                adviceCountText.setText(editCount + StringHelper.getString("") + 200);
                // The button depends only on the length being non-zero, not on the 200 limit. The
                // isEnabled checks keep the color from being reset on every keystroke.
                if (editCount > 0) {
                    if (!commitButton.isEnabled()) {
                        commitButton.setEnabled(true);
                        commitButton.setTextColor(Color.parseColor(StringHelper.getString("")));
                    }
                } else {
                    if (commitButton.isEnabled()) {
                        commitButton.setTextColor(Color.parseColor(StringHelper.getString("")));
                        commitButton.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * A non-OK result or a null presenter view is ignored. A missing intent or a path that cannot
     * be resolved from the returned URI leads to a toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ComplainReportPresenter reportPresenter = (ComplainReportPresenter) presenter;
        if (reportPresenter.view != null && resultCode == RESULT_OK) {
            String imagePath = null;
            if (data != null) {
                imagePath = AppUtils.getPathFromUri(reportPresenter.getContext(), data.getData());
            }
            if (TextUtils.isEmpty(imagePath)) {
                ToastHelper.showToast(StringHelper.getString(""));
            } else {
                // requestCode is treated as the slot number; a code outside 1 to 3 stores nothing,
                // yet still reaches updatePicImage, whose switch then changes no view.
                switch (requestCode) {
                    case 1:
                        reportPresenter.imagePath1 = imagePath;
                        break;
                    case 2:
                        reportPresenter.imagePath2 = imagePath;
                        break;
                    case 3:
                        reportPresenter.imagePath3 = imagePath;
                        break;
                }
                reportPresenter.view.updatePicImage(requestCode, imagePath);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_user_complain_report;
    }

    /**
     * Assumes initView has already run, since every listener target here is a bound view field.
     */
    @Override
    public void initData() {
        titleBarIcon.setOnClickListener(this);

        addPicPlaceFirst.setOnClickListener(this);
        addPicPlaceSecond.setOnClickListener(this);
        addPicPlaceThird.setOnClickListener(this);

        addPicFirstLayout.setOnClickListener(this);
        addPicSecondLayout.setOnClickListener(this);
        addPicThirdLayout.setOnClickListener(this);

        addPicDeleteFirst.setOnClickListener(this);
        addPicDeleteSecond.setOnClickListener(this);
        addPicDeleteThird.setOnClickListener(this);

        commitButton.setOnClickListener(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Both the placeholder and the filled container of a slot call previewImage with the same
     * number, so tapping a shown picture picks a replacement for that slot.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.view_common_title_bar_iv) {
            finish();
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_place_first) {
            ((ComplainReportPresenter) presenter).previewImage(1);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_place_second) {
            ((ComplainReportPresenter) presenter).previewImage(2);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_place_third) {
            ((ComplainReportPresenter) presenter).previewImage(3);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_first_rl) {
            ((ComplainReportPresenter) presenter).previewImage(1);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_delete_first) {
            updatePicState(1);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_second_rl) {
            ((ComplainReportPresenter) presenter).previewImage(2);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_delete_second) {
            updatePicState(2);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_third_rl) {
            ((ComplainReportPresenter) presenter).previewImage(3);
        } else if (viewId == R.id.voice_activity_feed_back_add_pic_delete_third) {
            updatePicState(3);
        } else if (viewId == R.id.voice_activity_feed_back_commit_btn) {
            // Both inputs are trimmed, so a text of only spaces is sent as an empty advice.
            String adviceText = adviceEdit.getText().toString().trim();
            String phoneText = phoneEdit.getText().toString().trim();
            ComplainReportPresenter reportPresenter = (ComplainReportPresenter) presenter;
            // ignore repeated commits within two seconds
            if (System.currentTimeMillis() - reportPresenter.lastCommitTime <= 2000L) {
                ToastHelper.showToast(StringHelper.getString(""));
                return;
            }
            // The timestamp is set before any work, so even a commit that later fails blocks
            // another tap for two seconds. For example, a commit at 10000 ms rejects a tap at
            // 11500 ms (difference 1500 ≤ 2000) and accepts one at 12001 ms.
            reportPresenter.lastCommitTime = System.currentTimeMillis();
            // Writes the three stored picture paths to the debug log before the upload starts.
            StringBuilder logBuilder = new StringBuilder();
            logBuilder.append(StringHelper.getString(""));
            StringUtils.append(logBuilder, reportPresenter.imagePath1, "");
            StringUtils.append(logBuilder, reportPresenter.imagePath2, "");
            Logger3.debug(logBuilder.append(reportPresenter.imagePath3).toString());
            LoadingDialogManager.Holder.INSTANCE.show(reportPresenter.getActivity(), false, StringHelper.getString(""));
            // Two formatted forms of the current time are kept on the presenter; each uses its own
            // currentTimeMillis call, so they can differ by a few milliseconds.
            reportPresenter.ossDirectory = new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            reportPresenter.commitTime = new SimpleDateFormat(StringHelper.getString(""), Locale.getDefault()).format(new Date(System.currentTimeMillis()));
            reportPresenter.commitInfo = new ComplainReportCommitInfo();
            reportPresenter.commitInfo.setAdvice(adviceText);
            // Takes the type from whichever tag was tapped last, or from the default set in
            // initListener.
            reportPresenter.commitInfo.setComplainType(reportPresenter.reportDetail.getContent());
            reportPresenter.commitInfo.setPhoneNumber(phoneText);
            reportPresenter.commitInfo.setUserId(reportPresenter.getCurrentUserId());
            reportPresenter.commitInfo.setDeviceInfo(AppUtils.getDeviceInfoJson());
            // Only slot 1 decides between a direct commit and the upload path.
            if (TextUtils.isEmpty(reportPresenter.imagePath1)) {
                reportPresenter.commitReport(reportPresenter.commitInfo);
            } else {
                // upload the pictures first, the report is committed afterwards
                reportPresenter.uploadImage(reportPresenter.imagePath1, 1, new ImageUploadCallback(reportPresenter));
            }
        }
    }

    /**
     * Clears the path of the given slot, then rearranges the remaining pictures with
     * swapImagePaths and resets visibility. A value other than 1 to 3 changes nothing.
     */
    public final void updatePicState(int which) {
        ComplainReportPresenter reportPresenter = (ComplainReportPresenter) presenter;
        switch (which) {
            case 1:
                reportPresenter.imagePath1 = null;
                break;
            case 2:
                reportPresenter.imagePath2 = null;
                break;
            case 3:
                reportPresenter.imagePath3 = null;
                break;
        }
        // With all three slots filled, deleting 1 runs both swaps and redraws slots 1 and 2 from
        // the paths they now hold. It then hides the third container and shows the third
        // placeholder, because getImagePath(2) is no longer empty.
        switch (which) {
            case 1:
                if (!TextUtils.isEmpty(((ComplainReportPresenter) presenter).getImagePath(2))) {
                    if (!TextUtils.isEmpty(((ComplainReportPresenter) presenter).getImagePath(3))) {
                        ((ComplainReportPresenter) presenter).swapImagePaths(1, 2);
                        showPicPreview(1, ((ComplainReportPresenter) presenter).getImagePath(1));
                        ((ComplainReportPresenter) presenter).swapImagePaths(2, 3);
                        showPicPreview(2, ((ComplainReportPresenter) presenter).getImagePath(2));

                        addPicThirdLayout.setVisibility(View.GONE);
                        addPicPlaceThird.setVisibility(View.VISIBLE);

                    } else {
                        ((ComplainReportPresenter) presenter).swapImagePaths(1, 2);
                        showPicPreview(1, ((ComplainReportPresenter) presenter).getImagePath(1));

                        addPicSecondLayout.setVisibility(View.GONE);
                        addPicPlaceSecond.setVisibility(View.VISIBLE);
                    }
                } else {
                    addPicFirstLayout.setVisibility(View.GONE);
                    addPicPlaceFirst.setVisibility(View.VISIBLE);

                    addPicSecondLayout.setVisibility(View.GONE);
                    addPicPlaceSecond.setVisibility(View.GONE);
                }
                // Runs for every case 1 branch: slot 3 is never filled after deleting slot 1, and
                // its placeholder appears only when slot 2 holds a path.
                addPicThirdLayout.setVisibility(View.GONE);
                addPicPlaceThird.setVisibility(TextUtils.isEmpty(((ComplainReportPresenter) presenter).getImagePath(2)) ? View.GONE : View.VISIBLE);
                break;

            case 2:
                // Deleting 2 with slot 3 empty keeps picture 1 and offers the second placeholder.
                // Otherwise the third path is swapped in and redrawn in slot 2, and slot 3 returns
                // to its placeholder.
                if (TextUtils.isEmpty(((ComplainReportPresenter) presenter).getImagePath(3))) {
                    addPicFirstLayout.setVisibility(View.VISIBLE);
                    addPicPlaceFirst.setVisibility(View.GONE);

                    addPicSecondLayout.setVisibility(View.GONE);
                    addPicPlaceSecond.setVisibility(View.VISIBLE);

                    addPicThirdLayout.setVisibility(View.GONE);
                    addPicPlaceThird.setVisibility(View.GONE);
                } else {
                    ((ComplainReportPresenter) presenter).swapImagePaths(2, 3);
                    showPicPreview(2, ((ComplainReportPresenter) presenter).getImagePath(2));

                    addPicSecondLayout.setVisibility(View.VISIBLE);
                    addPicPlaceSecond.setVisibility(View.GONE);

                    addPicThirdLayout.setVisibility(View.GONE);
                    addPicPlaceThird.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                addPicThirdLayout.setVisibility(View.GONE);
                addPicPlaceThird.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * For either edit field, it tests whether the advice box can scroll and, if so, asks the
     * parent not to intercept. The request is released on ACTION_UP so the outer container scrolls
     * again. Returning false lets the field still handle the touch itself.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int viewId = v.getId();
        if (viewId == R.id.voice_activity_feed_back_advice_et ||
                viewId == R.id.voice_activity_feed_back_phone_et) {
            if (canVerticalScroll(adviceEdit)) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
            }
        }
        return false;
    }

    /**
     * Compares content height with visible height minus compound padding; a zero difference means
     * nothing to scroll.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDiff = scrollRange - scrollExtent;

        if (scrollDiff == 0) {
            return false;
        }
        // Examples: content 600 and visible 400 give a difference of 200, so scrollY 0 passes via
        // 0 < 199 and scrollY 199 via 199 > 0. Content 300 and visible 400 give -100, so scrollY 0
        // returns false.
        return (scrollY > 0 || scrollY < scrollDiff - 1);
    }

    /**
     * The adapter gets the list as built in initListener. Each tag tap replaces the presenter's
     * reportDetail, so a commit uses the last tapped type.
     */
    @Override
    public void showReportList(ComplainReportListBean listBean) {
        ComplainTagAdapter complainTagAdapter = new ComplainTagAdapter(this, listBean.getList());
        complainTagLayout.setAdapter(complainTagAdapter);
        complainTagAdapter.tagClickListener = detail -> ((ComplainReportPresenter) presenter).reportDetail = detail;
    }

    /**
     * Decodes the file at a quarter of its width and height, e.g. a 4000x3000 picture as 1000x750.
     * If decoding fails, no view changes, although onActivityResult has already stored the path.
     */
    @Override
    public void updatePicImage(int requestCode, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, options);
        if (imageBitmap == null) {
            return;
        }
        // Filling a slot shows its picture and hides its placeholder, then reveals the next slot's
        // placeholder only if that slot has no path; slot 3 has no next one.
        switch (requestCode) {
            case 1:
                addPicFirstImage.setImageBitmap(imageBitmap);
                addPicFirstLayout.setVisibility(View.VISIBLE);
                addPicPlaceFirst.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(((ComplainReportPresenter)presenter).getImagePath(2))) {
                    addPicPlaceSecond.setVisibility(View.GONE);
                } else {
                    addPicPlaceSecond.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                addPicSecondImage.setImageBitmap(imageBitmap);
                addPicSecondLayout.setVisibility(View.VISIBLE);
                addPicPlaceSecond.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(((ComplainReportPresenter)presenter).getImagePath(3))) {
                    addPicPlaceThird.setVisibility(View.GONE);
                } else {
                    addPicPlaceThird.setVisibility(View.VISIBLE);
                }
                break;

            case 3:
                addPicThirdImage.setImageBitmap(imageBitmap);
                addPicThirdLayout.setVisibility(View.VISIBLE);
                addPicPlaceThird.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a caller that is not an activity, such as an application
     * context, start this screen.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, ComplainReportActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Redraws only the image of a slot, using the same quarter-size decoding as updatePicImage. It
     * leaves visibility to the caller and skips the slot if decoding fails.
     */
    public final void showPicPreview(int which, String imagePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        Bitmap imageBitmap = BitmapFactory.decodeFile(imagePath, options);
        if (imageBitmap == null) {
            return;
        }
        switch (which) {
            case 1:
                addPicFirstImage.setImageBitmap(imageBitmap);
                break;
            case 2:
                addPicSecondImage.setImageBitmap(imageBitmap);
                break;
            case 3:
                addPicThirdImage.setImageBitmap(imageBitmap);
                break;
        }
    }
}
