/*
 * Hosts a real-name authentication web page in a WebView and watches each navigation for a decoded
 * address that starts with the callback address given at launch. When one matches, it reads
 * returnCode, message and acceptNo from that address, shows a result through VMUnicomAuth's tips
 * fields and sets RESULT_OK. When the page asks to upload a file, the WebChromeClient stores the
 * pending upload callback and opens AddPortraitDialog2 to choose camera or gallery, and
 * AndPermission requests the needed permissions. onActivityResult or addPortraitCancel then
 * answers the stored callbacks and clears them. The back key steps back through WebView history
 * until a successful result sets isAuthFinish.
 */
package com.ixtedex.app.presenter.binddevice.vm.unicom;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixtedex.app.R;
import com.ixtedex.app.databinding.ActivityUnicomAuthBinding;
import com.ixtedex.app.presenter.base.v2.BackV2Activity;
import com.ixtedex.app.presenter.binddevice.vm.unicom.help.AuthHelpActivity;
import com.ixtedex.app.presenter.devicedetail.portrait.AddPortraitDialog2;
import com.gartelin.datamove.repository.DataRepository;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;

public class UnicomAuthActivity extends BackV2Activity {

    private ActivityUnicomAuthBinding   binding;
    private VMUnicomAuth                vmUnicomAuth;
    /**
     * Pending single-Uri upload callback from the three-argument openFileChooser. It is stored
     * only while null, so a second request while one is pending is ignored until onActivityResult
     * or addPortraitCancel clears it.
     */
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Pending array upload callback from onShowFileChooser. While it is non-null, further chooser
     * requests fall through to the default WebChromeClient handling instead of opening the dialog
     * again.
     */
    ValueCallback<Uri[]>   mFilePathCallback;
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult to decide how
     * to build the result Uri.
     */
    private static final int            REQUEST_CAMERA = 8;
    private static final int            REQUEST_GALLERY = 9;
    /**
     * Absolute path of the temp file handed to the camera. onActivityResult builds the camera
     * result Uri from this path, not from the returned Intent.
     */
    private String                      mCurrentPhotoPath;
    private String                      url;
    /**
     * Address prefix that marks the end of the auth flow. When it is null or empty, no navigation
     * is intercepted.
     */
    private String                      mCallbackUrl;
    /**
     * Set only when returnCode equals "10000". From then on, back() stops walking web history, so
     * the back key leaves the screen.
     */
    private boolean                     isAuthFinish;

    /**
     * The extra keys "url" and "callbackUrl" must match the keys read in onCreate.
     */
    public static Intent generateIntent(Context context, String url, String callbackUrl) {
        Intent intent = new Intent(context, UnicomAuthActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("callbackUrl", callbackUrl);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        url = getIntent().getStringExtra("url");
        mCallbackUrl = getIntent().getStringExtra("callbackUrl");

        // The binding and view model must exist before initWeb, because the WebView clients reach
        // binding.webView and vmUnicomAuth fields.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_unicom_auth);
        vmUnicomAuth = new VMUnicomAuth(this);
        binding.setViewModel(vmUnicomAuth);

        // Clients are installed before loadUrl so that the first page's onPageFinished clears the
        // loading tip set just below.
        initWeb();
        initIsShowHelp();
        vmUnicomAuth.loadingTips.set("加载中...");
        binding.webView.loadUrl(url);
    }

    /**
     * Opens AuthHelpActivity over this screen only when hasKnownHowToTakePhoto emits false. Errors are
     * ignored, so in that case nothing is shown.
     */
    private void initIsShowHelp() {
        // The repository query runs on the io scheduler and is observed on the main thread, so
        // startActivity in onNext runs on the UI thread.
        DataRepository.getInstance()
                .hasKnownHowToTakePhoto()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {

                    @Override public void onCompleted() {

                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onNext(Boolean isSet) {
                        if (!isSet) {
                            Intent intent = new Intent(UnicomAuthActivity.this, AuthHelpActivity.class);
                            UnicomAuthActivity.this
                                    .startActivity(intent);
                        }
                    }
                });
    }

    private void initWeb() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages load inside this WebView; the client only inspects navigations and never cancels
        // them.
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Hides the loading tip once any page finishes.
                vmUnicomAuth.loadingTips.set(null);
                super.onPageFinished(view, url);
            }

            @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // Decoding first lets percent-encoded query text match the callback prefix and
                    // be split as plain text. If decoding fails, the raw address is used.
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // Addresses that do not start with the callback prefix return false, so the
                // WebView loads them normally.
                if (TextUtils.isEmpty(mCallbackUrl) || TextUtils.isEmpty(url) || !url.startsWith(mCallbackUrl)) {
                    return false;
                }
                String returnCode = getUrlValue("returnCode", url);
                String message = getUrlValue("message", url);
                String acceptNo = getUrlValue("acceptNo", url);
                // The realNameStatus value is read but discarded.
                getUrlValue("realNameStatus", url);
                String result;
                // Example: for a decoded address
                // "<callback>?returnCode=20001&message=fail&acceptNo=A1", the code takes the else
                // branch and formats realname_result with "A1", "20001" and "fail" in that order.
                // Only returnCode "10000" takes the success text and sets isAuthFinish.
                if ("10000".equals(returnCode)) {
                    isAuthFinish = true;
                    result = getString(R.string.realname_auth_submit_success);
                } else {
                    result = String.format(getString(R.string.realname_result), acceptNo, returnCode, message);
                }
                vmUnicomAuth.loadingTips.set(null);
                vmUnicomAuth.tips.set(result);
                vmUnicomAuth.showTips.set(true);
                // RESULT_OK is set on both success and failure. Returning false still lets the
                // callback page load in the WebView.
                setResult(Activity.RESULT_OK);
                return false;
            }
        });
        WebChromeClient webChromeClient = new WebChromeClient() {


            // Stores the callback and opens the picker dialog, returning true to claim the
            // request; the callback is answered later in onActivityResult or addPortraitCancel.
            @Override public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                System.out.println("onShowFileChooser");
                if (mFilePathCallback != null) {
                    return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
                } else {
                    mFilePathCallback = filePathCallback;
                    showAddPortraitDialog();
                    return true;
                }
            }

             // These two overloads carry no @Override and both end in the three-argument version,
             // which ignores acceptType and capture.
             public void openFileChooser(ValueCallback<Uri> uploadMsg) {
               openFileChooser(uploadMsg, "");
             }

             public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
               openFileChooser(uploadMsg, "", "filesystem");
             }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,String capture) {
                // Only the first pending request is kept. The dialog opens only when no single-Uri
                // callback is waiting.
                if(mUploadMessage == null) {
                    mUploadMessage = uploadMsg;
                    showAddPortraitDialog();
                }
            }
        };
        binding.webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Answers every pending callback with null, so the page learns nothing was picked, and clears
     * them so the next chooser request is accepted.
     */
    private void addPortraitCancel() {
        if(mFilePathCallback != null) {
            mFilePathCallback.onReceiveValue(null);
            mFilePathCallback = null;
        }
        if(mUploadMessage != null) {
            mUploadMessage.onReceiveValue(null);
            mUploadMessage = null;
        }
    }

    private void showAddPortraitDialog() {
        AddPortraitDialog2 selectPicDialog = new AddPortraitDialog2(this);
        // Captured so the anonymous listeners below can use the activity as context.
        UnicomAuthActivity context = this;
        selectPicDialog.setCallback(new AddPortraitDialog2.Callback() {
            @Override
            public void onResult(AddPortraitDialog2.PhotoType pType) {
                switch (pType) {
                    case CAMERA:
                        // The camera path requests camera plus storage permissions because the
                        // photo file is created in the public pictures directory. Request code 200
                        // is reused for the settings dialog on permanent denial.
                        com.yanzhenjie.permission.AndPermission.with(context)
                                .requestCode(200)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                                        com.yanzhenjie.permission.AndPermission.rationaleDialog(context, rationale).show();
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int i, @NonNull List<String> list) {
                                            try {
                                                // If the temp file cannot be created, the
                                                // IOException branch cancels the pending upload.
                                                File imageFile = createImageFile();
                                                // Continue only if the File was successfully created
                                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                // When no app handles ACTION_IMAGE_CAPTURE, a
                                                // message is shown and the pending upload is
                                                // cancelled rather than left open.
                                                if (takePictureIntent.resolveActivity(context.getPackageManager()) != null) {
                                                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                                                    context.startActivityForResult(takePictureIntent, REQUEST_CAMERA);
                                                } else {
                                                    vmUnicomAuth.showM(context.getString(R.string.create_temp_img_file_fail));
                                                    addPortraitCancel();
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                addPortraitCancel();
                                            }
                                    }

                                    @Override
                                    public void onFailed(int i, @NonNull List<String> list) {
                                        // Any denial cancels the pending upload. The settings
                                        // dialog appears only when a permission was permanently
                                        // denied.
                                        addPortraitCancel();
                                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(context, list)) {
                                            com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context, 200).show();
                                        }
                                    }
                                }).start();
                        break;
                    case GALLERY:
                        com.yanzhenjie.permission.AndPermission.with(context)
                                .requestCode(300)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .rationale(new RationaleListener() {
                                    @Override
                                    public void showRequestPermissionRationale(int i, Rationale rationale) {
                                        com.yanzhenjie.permission.AndPermission.rationaleDialog(context, rationale).show();
                                    }
                                })
                                .callback(new PermissionListener() {
                                    @Override
                                    public void onSucceed(int i, @NonNull List<String> list) {
                                        // The gallery result arrives as data.getData() in
                                        // onActivityResult under REQUEST_GALLERY.
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("image/*");
                                        context.startActivityForResult(intent, REQUEST_GALLERY);
                                    }

                                    @Override
                                    public void onFailed(int i, @NonNull List<String> list) {
                                        addPortraitCancel();
                                        if (com.yanzhenjie.permission.AndPermission.hasAlwaysDeniedPermission(context, list)) {
                                            com.yanzhenjie.permission.AndPermission.defaultSettingDialog(context, 300).show();
                                        }
                                    }
                                }).start();
                        break;
                }
            }
        });
        // Only dismissing the dialog by cancel answers the callbacks with null. Choosing an option
        // leaves them pending for the permission or activity result.
        selectPicDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                addPortraitCancel();
            }
        });
        selectPicDialog.show();
    }

    /**
     * Creates an empty .jpg in the public pictures directory with a "JPEG_" plus yyyyMMdd_HHmmss
     * prefix. File.createTempFile inserts random characters before ".jpg", so two calls within the
     * same second still get distinct files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName            = "JPEG_" + timeStamp + "_";
        File storageDir                 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File image                      = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",                /* suffix */
                storageDir      /* directory */
        );

        // Kept in a field because the camera writes to this file and onActivityResult needs its
        // path later.
        mCurrentPhotoPath               = image.getAbsolutePath();
        return image;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultVal stays null for a cancelled pick and for any other request code, and the
        // pending callbacks are still answered with null and cleared below.
        Uri[] resultVal = null;
        switch(requestCode) {
            case REQUEST_GALLERY:
                // A cancelled gallery pick, or one with no Intent, gives a null result.
                if (resultCode == RESULT_OK && data != null) {
                    Uri result = data.getData();
                    resultVal = new Uri[]{result};
                } else {
                    resultVal = null;
                }
                break;
            case REQUEST_CAMERA:
                if(resultCode == RESULT_OK) {
                    // The camera wrote to the file from createImageFile, so its Uri is rebuilt
                    // from mCurrentPhotoPath.
                    resultVal = new Uri[] {Uri.fromFile(new File(mCurrentPhotoPath))};
                } else {
                    resultVal = null;
                }
            default:
                break;
        }

        // The single-Uri callback gets the same Uri as the array callback, or null when there is
        // none.
        if(mUploadMessage!= null) {
            Uri result = resultVal != null ? resultVal[0] : null;
            mUploadMessage.onReceiveValue(result);
        }
        // Cleared unconditionally so the next chooser request is accepted.
        mUploadMessage = null;

        if(mFilePathCallback!= null) {
            mFilePathCallback.onReceiveValue(resultVal);
        }
        mFilePathCallback = null;
    }

    /**
     * Finds the first occurrence of key anywhere in sourceUrl, skips the key and the one character
     * after it (the '='), and takes text up to the next '&' or the end. Example: key "message" in
     * "x?returnCode=1&message=ok&acceptNo=7" gives remainR "ok&acceptNo=7", and = 2, value "ok".
     * Returns null when either argument is empty or the key is absent.
     */
    private String getUrlValue(String key, String sourceUrl) {
        String value = null;
        if (!TextUtils.isEmpty(key)
                && !TextUtils.isEmpty(sourceUrl)
                && sourceUrl.contains(key)) {
            String remainR = sourceUrl.substring(sourceUrl.indexOf(key) + key.length() + 1);
            int and = remainR.indexOf("&");
            int countR = and >= 0 ? and : remainR.length();
            value = remainR.substring(0,countR);
        }
        return value;
    }


    /**
     * The back key is consumed (returns true) only when back() moved the WebView back. Otherwise
     * default handling runs.
     */
    @Override public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && back()) {
        } else {
            return super.onKeyUp(keyCode, event);
        }
        return true;
    }

    /**
     * Returns true only after stepping back in web history. After a successful result, or with no
     * history, it returns false, so the key falls through to the default handling.
     */
    private boolean back() {
        if (isAuthFinish) {
            return false;
        } else if (binding.webView != null && binding.webView.canGoBack()) {
            binding.webView.goBack();
            return true;
        } else {
            return false;
        }
    }
}
