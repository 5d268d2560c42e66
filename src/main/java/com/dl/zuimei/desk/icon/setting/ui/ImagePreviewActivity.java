/*
 * Shows one picture whose path arrives as an Intent extra under a decoded key. start refuses an
 * empty path and stores it under the same key that initListener reads back. initListener passes
 * paths containing a decoded marker to AppUtils.loadImage and decodes all others as local files.
 */
package com.dl.zuimei.desk.icon.setting.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.dl.common.base.BaseActivity;
import com.dl.zuimei.desk.R;

import app.widget.AppUtils;
import app.widget.Presenter;
import app.widget.StringHelper;

public class ImagePreviewActivity extends BaseActivity {

    public ImageView previewImage;

    @Override
    public Presenter createPresenter() {
        // No presenter is created; this screen only shows the picture.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_layout_image_preview;
    }

    @Override
    public void initListener() {
        previewImage = findViewById(R.id.app_image_pre_view_iv);
        findViewById(R.id.view_common_title_bar_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        findViewById(R.id.view_common_title_bar_tv).setVisibility(View.GONE);


        // Does nothing further when the extra is missing or empty.
        String path = getIntent().getStringExtra(StringHelper.decode(""));
        if (TextUtils.isEmpty(path)) {
            return;
        }

        if(path.contains(StringHelper.decode(""))){
            AppUtils.loadImage(this, path, previewImage);
        }else{
            // Local files are decoded with default options, so at full size with no sampling.
            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bitmap = BitmapFactory.decodeFile(path,options);

            // A file that cannot be decoded closes the screen instead of showing an empty image.
            if(bitmap == null){
                finish();
                return;
            }
            previewImage.setImageBitmap(bitmap);
        }
    }

    public static void start(Context context, String path) {

        // An empty path starts nothing, so the screen is never opened without a picture.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(StringHelper.decode(""), path);
        context.startActivity(intent);
    }

}
