/*
 * Static helpers for an app that hosts ad-mediation plugins, covering several separate jobs:
 * preparing a bundled plugin asset, building settings and permission intents, reading values from
 * mediation parameter maps, loading a down-scaled and rotated bitmap, dispatching file tasks,
 * showing a loading dialog, uploading content to cloud storage, and wrapping SharedPreferences.
 * Two static fields carry shared state. The preference getters and setters all go through
 * sharedPreferences, so it must be assigned before any of them run. showLoadingDialog stores the
 * dialog it creates in loadingDialog, and dismissLoadingDialog later closes it; requestPermission
 * and requestPermissions call showLoadingDialog before they send the request. submitVipInfo hands
 * its encoded payload to uploadFileToCos, which reports the outcome through a callback.
 */
package app.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bytedance.msdk.adapter.ks.base.MediationAdLoaderBaseFunction;
import com.bytedance.msdk.adapter.ks.base.config.MApiIMediationViewBinderReversal;
import com.bytedance.msdk.adapter.ks.base.config.MediationAdSlotValueSet;
import com.bytedance.msdk.adapter.ks.base.config.MediationViewBinder;
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.model.AdExposureFailedReason;
import com.qq.e.comm.constants.CustomPkgConstants;
import com.qq.e.comm.constants.Sig;
import com.qq.e.comm.managers.plugin.h;
import com.qq.e.comm.managers.status.SDKStatus;
import com.qq.e.comm.util.GDTLogger;
import com.sdk.globals.payment.bean.HistoryOrderListBean;
import com.sdk.globals.payment.bean.UserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

@SuppressLint("AnnotateVersionCheck")
public final class SdkHelper {
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    /**
     * Every pref helper in this class reads or writes this field. The getters catch any exception,
     * including the NullPointerException thrown when it is unassigned, and return 0 or an empty
     * string. putPrefString does not catch, so its exceptions reach the caller.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Holds the dialog most recently created by showLoadingDialog until dismissLoadingDialog
     * dismisses it and sets this back to null.
     */
    public static LoadingDialog loadingDialog;

    /**
     * Prepares the plugin files from the assets directory.
     * Handles both plain and XOR-encoded plugin files.
     * @param context The application context.
     * @param pluginFile The destination file for the plugin.
     * @param versionInfoFile The destination file for version information.
     * @throws Exception if preparation fails.
     */
    public static void preparePluginFiles(Context context, File pluginFile, File versionInfoFile) throws Exception {
        AssetManager assets = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        // Starts false so that an exception thrown before the copy leaves it false. It is set to
        // true just before the copy, and at the end a false value becomes the generic "Plugin
        // prepare failed" exception.
        boolean prepared = false;
        try {
            h.a();
            String[] list = assets.list("gdt_plugin");
            // If the lookup in the asset listing fails, the message names every entry under
            // gdt_plugin, or "no asset" when the listing is null or empty, so the log shows what
            // the APK actually packages.
            if (Arrays.binarySearch(list, "") < 0) {
                String message = "Asset Error "
                        + (list != null && list.length > 0 ? TextUtils.join(",", list) : "no asset");
                GDTLogger.e(message);
                throw new Exception(message);
            }

            String assetPath = "gdt_plugin" + File.separator + "";
            String assetPluginSig = Sig.ASSET_PLUGIN_SIG;
            // A null signature is replaced with an empty string, so the version line never
            // contains the text "null".
            if (assetPluginSig == null) {
                assetPluginSig = "";
            }
            h.a(context);
            // The version file receives the built-in plugin version, the separator "#####", and
            // then the signature, for example "1234#####" when the signature is empty.
            h.a(SDKStatus.getBuildInPluginVersion() + "#####" + assetPluginSig, versionInfoFile);
            // Set to true before the copy because the XOR branch has no result of its own. That
            // branch counts as a success unless it throws, while the plain branch replaces this
            // flag with the return value of h.a.
            prepared = true;
            if (TextUtils.isEmpty(CustomPkgConstants.getAssetPluginXorKey())) {
                prepared = h.a(assets.open(assetPath), pluginFile);
            } else {
                inputStream = assets.open(assetPath);
                // The destination is made writable before the FileOutputStream opens it.
                if (!pluginFile.canWrite()) {
                    pluginFile.setWritable(true);
                }
                fileOutputStream = new FileOutputStream(pluginFile);
                byte[] bytes = CustomPkgConstants.getAssetPluginXorKey().getBytes(Charset.forName("UTF-8"));
                byte[] buffer = new byte[1024];
                int length = bytes.length;

                // XOR-decode the plugin with the key, leaving its first 64 bytes as they are.
                int keyIndex = 0;
                // keyIndex advances only for bytes past the 64-byte header, and offset carries
                // over from one 1024-byte read to the next. With a 3-byte key, file byte 64 uses
                // key[0], byte 65 uses key[1], and byte 67 wraps back to key[0].
                int offset = 0;
                while (true) {
                    int read = inputStream.read(buffer);
                    // read returns -1 at end of stream. The check also stops on a zero-length
                    // read.
                    if (read <= 0) {
                        break;
                    }
                    for (int i = 0; i < read; i++) {
                        int nextOffset = offset + 1;
                        if (offset >= 64) {
                            buffer[i] = (byte) (bytes[keyIndex % length] ^ buffer[i]);
                            keyIndex++;
                        }
                        offset = nextOffset;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
            }
            // The final h.a(pluginFile, context) step runs only after a successful copy, and its
            // return value decides the outcome.
            if (prepared) {
                prepared = h.a(pluginFile, context);
            }
        } catch (Throwable throwable) {
            GDTLogger.e("", throwable);
            // sneakyThrow rethrows the original Throwable unchanged, so a checked IOException
            // reaches the caller as itself rather than wrapped. It is logged first.
            throw sneakyThrow(throwable);
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
            }
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
            }
        }

        if (!prepared) {
            throw new Exception("Plugin prepare failed");
        }
    }

    /**
     * Builds a vendor permission-editor intent for this package and a launch intent for the vendor
     * security app, and sets each to null if no activity resolves it. When the launch intent
     * resolves, the result is IntentUtils.combine of the two. Otherwise the editor intent is
     * returned, which is null if that did not resolve either.
     */
    @Nullable
    public static Intent getAppPermissionSettingsIntent(Context context) {
        Intent intent = new Intent().setAction("miui.intent.action.APP_PERM_EDITOR").putExtra("extra_pkgname", context.getPackageName());
        Intent launchIntentForPackage = context.getPackageManager().getLaunchIntentForPackage("com.miui.securitycenter");
        if (!PermissionUtils.isIntentAvailable(context, launchIntentForPackage)) {
            launchIntentForPackage = null;
        }
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = null;
        }
        return PermissionUtils.isIntentAvailable(context, launchIntentForPackage) ? IntentUtils.combine(intent, launchIntentForPackage) : intent;
    }

    /**
     * Returns true only when the package manager returns info for the decoded package name. A
     * NameNotFoundException, or any other exception, gives false.
     */
    public static boolean isPluginInstalled(Context context) {
        String packageName = StringDecoder.decode("");
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) == null) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    /**
     * Uses the same lookup and the same decoded name as isPluginInstalled, so both methods give
     * the same answer for the same package state.
     */
    public static boolean isPluginAvailable(Context context) {
        String packageName = StringDecoder.decode("");
        try {
            if (context.getPackageManager().getPackageInfo(packageName, 0) == null) {
                return false;
            }
        } catch (Exception ignored) {
            return false;
        }
        return true;
    }

    /**
     * Cancels the dialog first and then reports code 1009 to the shared ErrorReporter. The
     * DialogInterface argument is not used.
     */
    public static void onCancelDialogCode1009(BaseDialog baseDialog, DialogInterface dialogInterface) {
        baseDialog.cancel();
        ErrorReporter.Holder.reporter.cancel(1009);
    }

    /**
     * True in two cases: the slot extras set dynamic_adapter_type to Integer 1 and the loader does
     * client bidding, or the extras set wf_dynamic_adapter_type to Integer 1 and the bidding type
     * is 0. A null loader, null slot or null extras map gives false, and a value that is not an
     * Integer never matches.
     */
    public static boolean isClientDynamicBidding(MediationAdLoaderBaseFunction mediationAdLoaderBaseFunction, MediationAdSlotValueSet mediationAdSlotValueSet) {
        if (mediationAdLoaderBaseFunction != null && mediationAdSlotValueSet != null) {
            Object dynamicType;
            Object wfDynamicType;
            boolean isDynamicAdapter = mediationAdSlotValueSet.getExtraObject() != null && (dynamicType = mediationAdSlotValueSet.getExtraObject().get("dynamic_adapter_type")) instanceof Integer && ((Integer) dynamicType).intValue() == 1;
            boolean isClientBidding = mediationAdLoaderBaseFunction.isClientBidding();
            boolean isWfDynamicAdapter = mediationAdSlotValueSet.getExtraObject() != null && (wfDynamicType = mediationAdSlotValueSet.getExtraObject().get("wf_dynamic_adapter_type")) instanceof Integer && ((Integer) wfDynamicType).intValue() == 1;
            boolean isBiddingTypeZero = false;
            // If getBiddingType throws, the bidding type is treated as nonzero and the waterfall
            // condition fails.
            try {
                if (mediationAdLoaderBaseFunction.getBiddingType() == 0) {
                    isBiddingTypeZero = true;
                }
            } catch (Throwable ignored) {
            }
            if (isDynamicAdapter && isClientBidding || isWfDynamicAdapter && isBiddingTypeZero) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares the installed SDK version with minVersion part by part after splitting on dots. The
     * SDK version falls back to "0.0" if the call throws. An empty version on either side returns
     * false.
     */
    public static boolean isSdkVersionAtLeast(String minVersion) {
        String sdkVersion;
        try {
            sdkVersion = KsAdSDK.getSDKVersion();
        } catch (Throwable ignored) {
            sdkVersion = "0.0";
        }
        if (TextUtils.isEmpty(sdkVersion)) {
            return false;
        }
        if (TextUtils.isEmpty(minVersion)) {
            return false;
        }
        String[] have = sdkVersion.split("\\."), need = minVersion.split("\\.");
        for (int i = 0; i < Math.min(have.length, need.length); i++) {
            // parts compare as numbers: a longer run of digits is the larger one
            int cmp = have[i].length() != need[i].length() ? have[i].length() - need[i].length() : have[i].compareTo(need[i]);
            if (cmp != 0) {
                return cmp > 0;
            }
        }
        // When every shared part is equal, the side with more parts wins, and equal counts pass.
        // "3.3.1" is at least "3.3", but "3.3" is not at least "3.3.1".
        return have.length >= need.length;
    }

    /**
     * Builds a VipInfo with a random password and the current session's VIP type, encodes it as
     * JSON, and uploads it under a key formatted from a random account id. VipInfoCallback
     * receives the id, the info and the caller's callback once the upload finishes.
     */
    public static void submitVipInfo(VipCallback callback) {
        String accountId = JsonUtils.randomString();

        String vipPwd = JsonUtils.randomString();
        UserInfo.VipInfo vipInfo = new UserInfo.VipInfo();
        vipInfo.setVipPwd(vipPwd);
        vipInfo.setVipType(UserSession.getVipType());
        // The VIP type maps to valid days as follows: 1 gives 99999, 2 gives 365, 3 gives 31, and
        // any other value gives 0.
        int subType = UserSession.getVipType();
        if (subType == 1) {
            vipInfo.setVipValidDays(99999);
        } else if (subType == 2) {
            vipInfo.setVipValidDays(365);
        } else if (subType != 3) {
            vipInfo.setVipValidDays(0);
        } else {
            vipInfo.setVipValidDays(31);
        }

        String encoded = JsonUtils.encodeData(JsonUtils.toJsonObject(vipInfo).toString());
        uploadFileToCos(String.format(StringDecoder.decode(""), accountId), encoded, new VipInfoCallback(accountId, vipInfo, callback));
    }

    @NonNull
    public static Intent getAppDetailsIntent(@NonNull Context context, @Nullable List<String> list) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(PermissionUtils.getPackageUri(context));
        if (list != null && !list.isEmpty() && OsVersionUtils.supportsPermissionListExtra()) {
            Bundle bundle = new Bundle();
            // putStringArrayList accepts only an ArrayList, so any other List is copied into one
            // first.
            bundle.putStringArrayList("permissionList", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
            intent.putExtras(bundle);
            intent.putExtra("isGetPermission", true);
        }
        if (PermissionUtils.isIntentAvailable(context, intent)) {
            return intent;
        }
        Intent appSettingsIntent = new Intent("android.settings.APPLICATION_SETTINGS");
        if (PermissionUtils.isIntentAvailable(context, appSettingsIntent)) {
            return appSettingsIntent;
        }
        Intent manageAppsIntent = new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS");
        if (PermissionUtils.isIntentAvailable(context, manageAppsIntent)) {
            return manageAppsIntent;
        }
        return new Intent("android.settings.SETTINGS");
    }

    /**
     * Loads a bitmap from a URI, down-samples it to fit the specified dimensions,
     * and applies the orientation stored in its EXIF data.
     *
     * @param context The context to use.
     * @param uri The URI to the local bitmap asset.
     * @param maxImageWidth The maximum width of the output image.
     * @param maxImageHeight The maximum height of the output image.
     * @param config The configuration to use for the bitmap (e.g., ARGB_8888).
     * @return The loaded bitmap, or null if the image cannot be decoded.
     */
    public static Bitmap loadScaledBitmap(Context context, Uri uri, float maxImageWidth,
                                          float maxImageHeight, Bitmap.Config config) {
        // Get the file path from the URI.
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        // Prefers the file path stored in the MediaStore DATA column. It falls back to the URI
        // path when the query returns no cursor, the column is missing, or there is no first row.
        String filePath;
        if (cursor == null) {
            filePath = uri.getPath();
        } else {
            int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            filePath = cursor.moveToFirst() && idx >= 0 ? cursor.getString(idx) : uri.getPath();
            cursor.close();
        }

        // --- Step 1: Get image dimensions without loading the bitmap into memory ---
        BitmapFactory.Options decodeBoundsOptions = new BitmapFactory.Options();
        decodeBoundsOptions.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, decodeBoundsOptions);
        Bitmap scaledBitmap = null;

        // If decodeFile returns nothing, try decodeStream as well.
        if (bitmap == null) {
            try {
                InputStream is = new FileInputStream(filePath);
                BitmapFactory.decodeStream(is, null, decodeBoundsOptions);
                is.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // BitmapFactory leaves outWidth and outHeight at -1 when it cannot read the bounds, and
        // the check below tests for that value.
        int destImageHeight = decodeBoundsOptions.outHeight;
        int destImageWidth = decodeBoundsOptions.outWidth;

        // Try reading dimensions using ExifInterface as a fallback.
        if (destImageHeight == -1 || destImageWidth == -1) {
            try {
                ExifInterface exifInterface = new ExifInterface(filePath);
                destImageHeight = exifInterface.getAttributeInt(
                        ExifInterface.TAG_IMAGE_LENGTH, 1);
                destImageWidth = exifInterface.getAttributeInt(
                        ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Zero or negative sizes, including the default of 1 being absent from EXIF parsing
        // errors, lead to a full decode used only to read the dimensions. If that decode also
        // fails, the method returns null.
        if (destImageWidth <= 0 || destImageHeight <= 0) {
            // As a last resort, load the bitmap fully to get its dimensions.
            Bitmap outBitmap = BitmapFactory.decodeFile(filePath);
            if (outBitmap == null) {
                return scaledBitmap; // Unable to decode the image.
            }
            destImageWidth = outBitmap.getWidth();
            destImageHeight = outBitmap.getHeight();
        }

        // --- Step 2: Fit the image into the maximum size while keeping its aspect ratio ---
        float originalWidth = destImageWidth;
        float originalHeight = destImageHeight;
        float originalImageRatio = originalWidth / originalHeight;
        float destImageRatio = maxImageWidth / maxImageHeight;

        // Example with a 4000x3000 source and a 1000x1000 limit: the source ratio of 1.33 is above
        // 1.0, so the width becomes 1000 and the height 1000/4000*3000 = 750. A 1000x3000 source
        // has a ratio of 0.33, which gives a height of 1000 and a width of 333. Images already
        // within the limit keep their size.
        if (originalHeight > maxImageHeight || originalWidth > maxImageWidth) {
            if (originalImageRatio < destImageRatio) {
                destImageWidth = (int) (maxImageHeight / originalHeight * originalWidth);
                destImageHeight = (int) maxImageHeight;
            } else {
                if (originalImageRatio > destImageRatio) {
                    destImageHeight = (int) (maxImageWidth / originalWidth * originalHeight);
                } else {
                    destImageHeight = (int) maxImageHeight;
                }
                destImageWidth = (int) maxImageWidth;
            }
        }

        // --- Step 3: Choose a sample size to save memory ---
        final int boundsHeight = decodeBoundsOptions.outHeight;
        final int boundsWidth = decodeBoundsOptions.outWidth;
        int inSampleSize;
        if (boundsHeight <= destImageHeight && boundsWidth <= destImageWidth) {
            inSampleSize = 1;
        } else {
            inSampleSize = Math.round((float) boundsHeight / destImageHeight);
            int inSampleSizeWidth = Math.round((float) boundsWidth / destImageWidth);
            if (inSampleSize >= inSampleSizeWidth) {
                inSampleSize = inSampleSizeWidth;
            }
        }
        // Raise the inSampleSize until the decoded pixels are at most 2x the destination size.
        final float totalReqPixelsCap = boundsWidth * boundsHeight;
        final float totalPixels = destImageWidth * destImageHeight * 2;
        while (totalReqPixelsCap / (inSampleSize * inSampleSize) > totalPixels) {
            inSampleSize++;
        }
        decodeBoundsOptions.inSampleSize = inSampleSize;
        // The options object is reused for the real decode, so after this call outWidth and
        // outHeight describe the sampled bitmap that was actually decoded, such as 1000x750 in the
        // example.
        decodeBoundsOptions.inJustDecodeBounds = false;
        decodeBoundsOptions.inPurgeable = true;
        decodeBoundsOptions.inInputShareable = true;
        decodeBoundsOptions.inTempStorage = new byte[16 * 1024];

        // Decode the down-sampled bitmap.
        try {
            bitmap = BitmapFactory.decodeFile(filePath, decodeBoundsOptions);
            if (bitmap == null) {
                try {
                    InputStream is = new FileInputStream(filePath);
                    BitmapFactory.decodeStream(is, null, decodeBoundsOptions);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }

        // --- Step 4: Scale bitmap to the exact target size and apply orientation ---
        if (destImageHeight > 0 && destImageWidth > 0) {
            try {
                scaledBitmap = Bitmap.createBitmap(destImageWidth, destImageHeight, config);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }

            // These scale factors stretch the sampled bitmap to exactly the target size. In the
            // example, 1000/1000 and 750/750 are both 1.0; with a sample size of 3 on a 4000-wide
            // source, roughly 1334 decoded pixels scale by about 0.75.
            final float ratioX = (float) destImageWidth / decodeBoundsOptions.outWidth;
            final float ratioY = (float) destImageHeight / decodeBoundsOptions.outHeight;

            final Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, 0, 0);

            final Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            // Handle image rotation based on EXIF data.
            try {
                ExifInterface exifInterface = new ExifInterface(filePath);
                int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                        ExifInterface.ORIENTATION_UNDEFINED);
                Matrix matrix = new Matrix();
                // Only the 90, 180 and 270 rotations add a transform. Undefined, normal and
                // mirrored orientations keep the identity matrix, but createBitmap still produces
                // a new bitmap.
                if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                    matrix.postRotate(90);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                    matrix.postRotate(180);
                } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                        scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return scaledBitmap;
    }

    /**
     * Resolves a task id for path from the repository's idStore, and a result of 0 means nothing
     * is dispatched and the method returns false. The repository must be a TaskRepositoryImpl,
     * because the cast fails for any other implementation. A null fileName or path also returns
     * false.
     */
    public static boolean enqueueFileTask(int id, long totalBytes, String path, String fileName, TaskRepository taskRepository) {
        if (fileName != null && path != null) {
            TaskRepositoryImpl taskRepositoryImpl = (TaskRepositoryImpl) taskRepository;
            int taskId = taskRepositoryImpl.idStore.findId(path, id);
            if (taskId != 0) {
                TaskManager taskManager = TaskManager.Holder.INSTANCE;
                TaskInfo taskInfo = new TaskInfo(taskId, path, fileName);
                // Sizes above Integer.MAX_VALUE (2,147,483,647) need the long-based LargeFileTask.
                // For example, 3,000,000,000 bytes goes there, while 1,000,000 fits an int and
                // uses SmallFileTask.
                Task task = totalBytes > Integer.MAX_VALUE ? new LargeFileTask.WithInfo(id, totalBytes, taskInfo) : new SmallFileTask.WithInfo(id, (int) totalBytes, taskInfo);
                taskManager.dispatch(task);
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a task for a file already on disk and returns true. It returns false when skip is
     * set, the path is null, or the file does not exist. The file length picks the large or small
     * variant, and flagged picks the flagged subclass of each.
     */
    public static boolean enqueueLocalFileTask(int id, String path, boolean skip, boolean flagged) {
        if (!skip) {
            if (path != null) {
                File file = new File(path);
                if (file.exists()) {
                    TaskManager taskManager = TaskManager.Holder.INSTANCE;
                    long length = file.length();
                    Task task = length > Integer.MAX_VALUE ? flagged ? new LargeFileTask.ExistingFileFlagged(id, true, length) : new LargeFileTask.ExistingFile(id, true, length) : flagged ? new SmallFileTask.ExistingFileFlagged(id, true, (int) length) : new SmallFileTask.ExistingFile(id, true, (int) length);
                    taskManager.dispatch(task);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean enqueueSliceTask(int id, SliceInfo sliceInfo, TaskRepository taskRepository, boolean flagged) {
        // A slice the repository does not accept is dropped with false, and the cast to
        // TaskRepositoryImpl has the same requirement as in enqueueFileTask.
        if (!((TaskRepositoryImpl) taskRepository).accepts(sliceInfo)) {
            return false;
        }
        TaskManager taskManager = TaskManager.Holder.INSTANCE;
        long current = sliceInfo.getCurrent();
        long total = sliceInfo.total;
        // Only total decides between the large and small task types. In the small branch, current
        // is cast to int as well, which stays in range as long as current does not exceed total.
        Task task = total > Integer.MAX_VALUE ? flagged ? new LargeFileTask.SliceFlagged(id, current, total) : new LargeFileTask.Slice(id, current, total) : flagged ? new SmallFileTask.SliceFlagged(id, (int) current, (int) total) : new SmallFileTask.Slice(id, (int) current, (int) total);
        taskManager.dispatch(task);
        return true;
    }

    public static void onCancelDialogCode1012(BaseDialog baseDialog, DialogInterface dialogInterface) {
        baseDialog.cancel();
        ErrorReporter.Holder.reporter.cancel(1012);
    }

    /**
     * Shows the loading dialog before the request, so the result handler, which receives the
     * activity, is the place that can dismiss it. The permission is added only if it is not
     * already in the request's list, and a null permission adds nothing.
     */
    public static void requestPermission(Activity activity, String message, String permission, PermissionCallback cb) {
        showLoadingDialog(activity, message);
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        if (permission != null && !PermissionUtils.containsPermission(permissionRequest.permissions, permission)) {
            permissionRequest.permissions.add(permission);
        }
        permissionRequest.request(new PermissionResultHandler(cb, activity));
    }

    /**
     * Each permission is checked against the list as it grows, so a permission repeated in the
     * input array is added only once.
     */
    public static void requestPermissions(Activity activity, String message, String[] permissions, PermissionCallback permissionCallback) {
        showLoadingDialog(activity, message);
        PermissionRequest permissionRequest = new PermissionRequest(activity);
        ArrayList<String> permissionList = PermissionUtils.asArrayList(permissions);
        if (!permissionList.isEmpty()) {
            for (String permission : permissionList) {
                if (!PermissionUtils.containsPermission(permissionRequest.permissions, permission)) {
                    permissionRequest.permissions.add(permission);
                }
            }
        }
        permissionRequest.request(new PermissionsResultHandler(permissionCallback, activity));
    }

    /**
     * The request URL is the configured storage host, then a decoded path, then the current user
     * id. OrderDetailCallback receives the user id and the order detail for when the response,
     * parsed as HistoryOrderListBean, arrives.
     */
    public static void uploadOrderDetail(HistoryOrderListBean.HistoryOrderDetailBean historyOrderDetailBean) {
        String cosHost = CosConfig.Holder.INSTANCE.settings.getCosHost();
        String userId = UserSession.getUserInfo().getUserId();
        String url = cosHost + StringDecoder.decode("") + userId;
        HttpClient.Holder.INSTANCE.request(url, null, new OrderDetailCallback(userId, historyOrderDetailBean), HistoryOrderListBean.class, true);
    }

    /**
     * The window is set to full width, wrap-content height, top-centre gravity and a transparent
     * background after show(). The dialog can be dismissed by pressing back or by touching outside
     * it.
     */
    public static void showLoadingDialog(Activity activity, String message) {
        LoadingDialog dialog = new LoadingDialog(activity, message);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            if (attributes != null) {
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                attributes.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                window.setAttributes(attributes);
            }
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        // This replaces any earlier reference, so dismissLoadingDialog can reach only the dialog
        // created most recently.
        loadingDialog = dialog;
        Logger2.d(StringDecoder.decode(""));
    }

    /**
     * Writes content to a local file and uploads it under key to the configured bucket, reporting
     * the result through cb. cb may be null. Empty content fails with -303 before any file is
     * written.
     */
    public static void uploadFileToCos(String key, String content, ResultCallback<String> cb) {
        Logger2.d(StringDecoder.decode("") + key + StringDecoder.decode("") + content);

        if (TextUtils.isEmpty(content)) {
            if (cb != null) {
                cb.onError(new AdException(-303, StringDecoder.decode("")));
            }

            return;
        }
        // An empty path from prepareFile fails with -302, and the key and content are also logged
        // as an error.
        String filePath = Md5Util.prepareFile(key, content);
        if (TextUtils.isEmpty(filePath)) {
            if (cb != null) {
                cb.onError(new AdException(-302, StringDecoder.decode("")));
            }
            Logger2.e(StringDecoder.decode("") + key + StringDecoder.decode("") + content,
                    new Object[]{StringDecoder.decode("")});
            return;
        }
        CosXmlService cosService = CosServiceFactory.Holder.INSTANCE.getService();
        if (cosService == null) {
            // A missing service throws instead of calling cb, so callers see this case as an
            // exception and not as an error callback.
            throw new IllegalArgumentException("CosXmlService is null");
        }
        String cosBucketName = CosConfig.Holder.INSTANCE.settings.getCosBucketName();
        CosUploadTask cosUploadTask = new CosUploadTask(cosService, null, cosBucketName, key, filePath, null);
        // The threshold is 2 MiB and the slice size is 1 MiB, both in bytes.
        cosUploadTask.multipartThreshold = 2097152L;
        cosUploadTask.sliceSize = 1048576L;
        // prepare() is called before the options are set and before start(), and start() receives
        // the callback that reports to cb.
        cosUploadTask.prepare();

        cosUploadTask.options = CosDefaults.DEFAULT_OPTIONS;
        cosUploadTask.start(new CosUploadCallback(cb, key, content));
    }

    /**
     * Rounds value through a DecimalFormat pattern and parses the text back. Using Locale.US
     * symbols keeps '.' as the decimal separator, which Float.parseFloat requires, whatever the
     * device locale.
     */
    public static float formatFloat(float value) {
        return Float.parseFloat(new DecimalFormat(StringDecoder.decode(""), DecimalFormatSymbols.getInstance(Locale.US)).format(value));
    }

    /**
     * The added 0.5 makes a later cast to int round to nearest. For example, 10dp at density 2.75
     * gives 27.5 + 0.5 = 28.0. A null context gives 0.
     */
    public static float dpToPx(Context context, float dpValue) {
        if (context == null) {
            return 0.0f;
        }
        return (dpValue * context.getResources().getDisplayMetrics().density) + 0.5f;
    }

    /**
     * Maps 1 to 4 and 2 to 3; every other input gives -1.
     */
    public static int mapNetworkType(int i) {
        switch (i) {
            case 1:
                return 4;
            case 2:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * Returns 0 rather than defaultValue when the read throws, for example when a value of another
     * type is stored under key or sharedPreferences is unset.
     */
    public static long getPrefLong(String key, long defaultValue) {
        try {
            return sharedPreferences.getLong(key, defaultValue);
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Only a Double value counts, and longValue truncates it, so 12.9 becomes 12. A Long or
     * Integer stored under "bidEcpm" gives 0, as does a null map.
     */
    public static long getBidEcpm(Map<String, Object> map) {
        long bidEcpm = 0;
        if (map != null) {
            Object value = map.get("bidEcpm");
            if (value instanceof Double) {
                bidEcpm = ((Double) value).longValue();
            }
        }

        return bidEcpm;
    }

    @NonNull
    public static Intent getDefaultAppSettingsIntent(@NonNull Context context) {
        return getAppDetailsIntent(context, null);
    }

    /**
     * Reads each view id through MApiIMediationViewBinderReversal, which wraps function, and
     * copies them into a MediationViewBinder. A null function returns null.
     */
    public static MediationViewBinder buildViewBinder(Function<SparseArray<Object>, Object> function) {
        if (function == null) {
            return null;
        }
        MApiIMediationViewBinderReversal mApiIMediationViewBinderReversal = new MApiIMediationViewBinderReversal(function);

        return new MediationViewBinder.Builder(mApiIMediationViewBinderReversal.getLayoutId())
                .callToActionId(mApiIMediationViewBinderReversal.getCallToActionId())
                .addExtras(mApiIMediationViewBinderReversal.getExtras())
                .descriptionTextId(mApiIMediationViewBinderReversal.getDecriptionTextId())
                .groupImage1Id(mApiIMediationViewBinderReversal.getGroupImage1Id())
                .groupImage2Id(mApiIMediationViewBinderReversal.getGroupImage2Id())
                .groupImage3Id(mApiIMediationViewBinderReversal.getGroupImage3Id())
                .iconImageId(mApiIMediationViewBinderReversal.getIconImageId())
                .mainImageId(mApiIMediationViewBinderReversal.getMainImageId())
                .mediaViewIdId(mApiIMediationViewBinderReversal.getMediaViewId())
                .logoLayoutId(mApiIMediationViewBinderReversal.getLogoLayoutId())
                .shakeViewContainerId(mApiIMediationViewBinderReversal.getShakeViewContainerId())
                .titleId(mApiIMediationViewBinderReversal.getTitleId())
                .sourceId(mApiIMediationViewBinderReversal.getSourceId())
                .build();
    }

    /**
     * Returns an empty string rather than defaultValue when the read throws.
     */
    public static String getPrefString(String key, String defaultValue) {
        try {
            return sharedPreferences.getString(key, defaultValue);
        } catch (Exception ignored) {
            return "";
        }
    }

    /**
     * Uses an unbounded queue, so tasks never get rejected for capacity reasons.
     */
    public static ThreadPoolExecutor createThreadPool(int poolSize, String threadName) {
        return createThreadPoolWithQueue(poolSize, new LinkedBlockingQueue<Runnable>(), threadName);
    }

    public static ThreadPoolExecutor createThreadPoolWithQueue(int poolSize, LinkedBlockingQueue<Runnable> linkedBlockingQueue, String threadName) {
        // Core and maximum sizes are equal, and with an unbounded queue no more than poolSize
        // threads ever run. allowCoreThreadTimeOut lets even core threads exit after 15 idle
        // seconds. A poolSize of 0 or less makes the constructor throw IllegalArgumentException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(poolSize, poolSize, 15, TimeUnit.SECONDS, linkedBlockingQueue, new NamedThreadFactory(threadName));
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    /**
     * A null field is a no-op apart from the log line, so calling this twice is harmless.
     */
    public static void dismissLoadingDialog() {
        LoadingDialog dialog = loadingDialog;
        if (dialog != null) {
            dialog.dismiss();
            loadingDialog = null;
        }

        Logger2.d(StringDecoder.decode(""));
    }

    /**
     * Checks if a permission is declared in the AndroidManifest with a sufficient maxSdkVersion.
     * @param permissionList The list of declared permissions from the manifest.
     * @param permissionName The name of the permission to check.
     * @param requiredMaxSdkVersion The minimum required maxSdkVersion. Use Integer.MAX_VALUE if the attribute
     * should be absent.
     * @throws IllegalStateException if the permission is not found.
     * @throws IllegalArgumentException if the permission's maxSdkVersion is not sufficient.
     */
    public static void checkPermissionDeclared(@NonNull List<PermissionRegistry.DeclaredPermission> permissionList,
                                               String permissionName, int requiredMaxSdkVersion) {
        // Only the first entry with a matching name is checked; later duplicates are ignored.
        PermissionRegistry.DeclaredPermission permission = null;
        for (PermissionRegistry.DeclaredPermission p : permissionList) {
            if (TextUtils.equals(p.name, permissionName)) {
                permission = p;
                break;
            }
        }
        if (permission == null) {
            throw new IllegalStateException("Please register permissions in the AndroidManifest.xml file <uses-permission android:name=\""
                    + permissionName + "");
        }

        final int actualMaxSdkVersion = permission.maxSdkVersion;
        // Example: a required value of Integer.MAX_VALUE against a declared 28 fails, and the
        // message asks for the attribute to be removed. A required value of 30 against a declared
        // 28 fails with "the minimum requirement for maxSdkVersion is 30".
        if (actualMaxSdkVersion < requiredMaxSdkVersion) {
            StringBuilder sb = new StringBuilder();
            sb.append("The AndroidManifest.xml file <uses-permission android:name=\"");
            sb.append(permissionName);
            sb.append("\" android:maxSdkVersion=\"");
            sb.append(actualMaxSdkVersion);
            sb.append("\" /> does not meet the requirements, ");
            if (requiredMaxSdkVersion == Integer.MAX_VALUE) {
                sb.append("please delete the android:maxSdkVersion=\"" + actualMaxSdkVersion + "\" attribute");
            } else {
                sb.append("the minimum requirement for maxSdkVersion is " + requiredMaxSdkVersion);
            }
            throw new IllegalArgumentException(sb.toString());
        }
    }

    /**
     * Checks for a public setBidEcpm(long, long) on the object's runtime class.
     */
    public static boolean hasSetBidEcpmMethod(Object obj) {
        return hasMethod(obj, "setBidEcpm", new Class[]{Long.TYPE, Long.TYPE});
    }

    /**
     * getMethod finds only public methods, inherited ones included. A miss is logged and returns
     * false, and a null object or empty name returns false without any log.
     */
    public static boolean hasMethod(Object obj, String methodName, Class<?>... parameterTypes) {
        if (obj != null && !TextUtils.isEmpty(methodName)) {
            Class<?> cls = obj.getClass();
            try {
                cls.getMethod(methodName, parameterTypes);
                return true;
            } catch (NoSuchMethodException e) {
                MediationApiLog.i("-------ks_no_method --------- " + e.getMessage());
            }
        }
        return false;
    }

    /**
     * Same rules as getBidEcpm: only a Double counts, it is truncated toward zero, and anything
     * else gives 0.
     */
    public static long getLossBidEcpm(Map<String, Object> map) {
        long lossBidEcpm = 0;
        if (map != null) {
            Object value = map.get("lossBidEcpm");
            if (value instanceof Double) {
                lossBidEcpm = ((Double) value).longValue();
            }
        }

        return lossBidEcpm;
    }

    /**
     * apply() writes asynchronously, and exceptions, such as an unset sharedPreferences, are
     * printed rather than thrown.
     */
    public static void putPrefLong(String key, long value) {
        try {
            sharedPreferences.edit().putLong(key, value).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike putPrefLong, this method has no try block, so an unset sharedPreferences throws to
     * the caller.
     */
    public static void putPrefString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static boolean isAndroidQOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isPositive(int i) {
        return i > 0;
    }

    /**
     * Checks for a public reportAdExposureFailed(int, AdExposureFailedReason) on the runtime
     * class.
     */
    public static boolean hasReportExposureFailed(Object obj) {
        return hasMethod(obj, "reportAdExposureFailed", new Class[]{Integer.TYPE, AdExposureFailedReason.class});
    }

    /**
     * Returns the Integer stored under "failureCode", or 0 when the map is null or the value has
     * another type.
     */
    public static int getFailureCode(Map<String, Object> map) {
        if (map != null) {
            Object value = map.get("failureCode");
            if (value instanceof Integer) {
                return ((Integer) value).intValue();
            }
        }
        return 0;
    }

    /**
     * Both branches use the same action. Oreo and later pass the package through the standard
     * extra, while older versions pass "app_package" and "app_uid". If no activity resolves the
     * intent, the app-details fallback chain is used instead.
     */
    public static Intent getNotificationSettingsIntent(@NonNull Context context) {
        boolean oreoOrAbove = isAndroidOreoOrAbove();
        Intent intent = new Intent();
        String packageName = context.getPackageName();
        if (oreoOrAbove) {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("android.provider.extra.APP_PACKAGE", packageName);
        } else {
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", packageName);
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
        }
        if (!PermissionUtils.isIntentAvailable(context, intent)) {
            intent = getDefaultAppSettingsIntent(context);
        }
        return intent;
    }

    public static boolean isAndroidROrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isNegative(int i) {
        return i < 0;
    }

    /**
     * intValue truncates, and the narrowing conversion clamps out-of-range values, so 3.0E9
     * becomes 2147483647. Non-Double values give 0.
     */
    public static int getBidEcpmInt(Map<String, Object> map) {
        int bidEcpm = 0;
        if (map != null) {
            Object value = map.get("bidEcpm");
            if (value instanceof Double) {
                bidEcpm = ((Double) value).intValue();
            }
        }

        return bidEcpm;
    }

    public static boolean isAndroidSOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.S;
    }

    /**
     * Defaults to 2 when the map is null or "adType" is not an Integer.
     */
    public static int getAdType(Map<String, Object> map) {
        if (map != null) {
            Object value = map.get("adType");
            if (value instanceof Integer) {
                return ((Integer) value).intValue();
            }
        }
        return 2;
    }

    public static boolean isAndroidTOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }

    /**
     * When the runtime permission exists and is dangerous, or the OEM setting enables it, the
     * answer is whether that permission is granted. Otherwise, when the OS and AppOpsManager
     * support the op, it may be checked with OP_GET_INSTALLED_APPS. Every remaining case returns
     * true.
     */
    public static boolean canGetInstalledApps(@NonNull Context context) {
        if (hasInstalledAppsPermission(context)) {
            return PermissionUtils.isPermissionGranted(context, "com.android.permission.GET_INSTALLED_APPS");
        }
        if (OsVersionUtils.supportsInstalledAppsOp() && hasOpGetInstalledApps()) {
            return OsVersionUtils.checksInstalledAppsOp() ? PermissionUtils.isOpAllowed(context, "OP_GET_INSTALLED_APPS", 10022) : true;
        } else {
            return true;
        }
    }

    /**
     * Defaults to "other" when the map is null or "adnName" is not a String.
     */
    public static String getAdnName(Map<String, Object> map) {
        if (map != null) {
            Object value = map.get("adnName");
            if (value instanceof String) {
                return (String) value;
            }
        }
        return "other";
    }

    public static boolean isAndroidUpsideDownCakeOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE;
    }

    /**
     * Returns whether the installed-apps permission is declared with dangerous protection. If the
     * platform does not define that permission, the answer falls back to the secure setting being
     * exactly 1, and a missing setting gives false.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    public static boolean hasInstalledAppsPermission(Context context) {
        try {
            PermissionInfo permissionInfo = context.getPackageManager().getPermissionInfo("com.android.permission.GET_INSTALLED_APPS", 0);
            if (permissionInfo != null) {
                // Pie and later read the base protection through getProtection(). Earlier versions
                // mask protectionLevel with PROTECTION_MASK_BASE, which strips flag bits such as
                // privileged before the comparison.
                return isAndroidPieOrAbove() ? permissionInfo.getProtection() == PermissionInfo.PROTECTION_DANGEROUS : (permissionInfo.protectionLevel & PermissionInfo.PROTECTION_MASK_BASE) == PermissionInfo.PROTECTION_DANGEROUS;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        try {
            return Settings.Secure.getInt(context.getContentResolver(), "oem_installed_apps_runtime_permission_enable") == 1;
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean isAndroidOreoOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    public static boolean isAndroidPieOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    /**
     * Reflection returns true only if AppOpsManager declares a field named OP_GET_INSTALLED_APPS,
     * so the check works on builds whose SDK stubs lack that field.
     */
    public static boolean hasOpGetInstalledApps() {
        try {
            Class.forName(AppOpsManager.class.getName()).getDeclaredField("OP_GET_INSTALLED_APPS");
            return true;
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The cast to T is erased at runtime, so any Throwable, including a checked one, is thrown
     * without wrapping. The RuntimeException return type lets callers write "throw sneakyThrow(t)"
     * so the compiler sees the path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
