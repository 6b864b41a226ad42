/*
 * Backs the user profile screen. It loads the current user from DataRepository into mUser, copies
 * its fields into the observable fields that the layout binds, and exposes one ReplyCommand per
 * action row. Name, gender and address open edit activities with request codes, while region opens
 * an in-place three-level picker built from a bundled JSON asset. Changes are saved through
 * editUser or editImg, and both reload the user through initData when they finish. Binding a QQ,
 * WeChat or Weibo account goes through authorize and MobLoginListener, and the photo commands ask
 * for runtime permissions before they start the camera or gallery.
 */
package com.ixtedex.app.presenter.userdetail.vm;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.AssetManager;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.ixtedex.app.R;
import com.ixtedex.app.presenter.base.v2.BaseViewModel;
import com.ixtedex.app.presenter.devicedetail.portrait.AddPortraitDialog2;
import com.ixtedex.app.presenter.edit.EditSexActivity;
import com.ixtedex.app.presenter.edit.EditTextActivity;
import com.ixtedex.app.presenter.findpassword.vm.FindPWActivity;
import com.ixtedex.app.widget.picker.OptionsPickerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kelin.mvvmlight.command.ReplyCommand;
import com.trello.rxlifecycle.android.ActivityEvent;
import com.gartelin.datamove.net.entry.ResponseRegion;
import com.gartelin.datamove.realm.entry.User;
import com.gartelin.datamove.repository.DataRepository;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * View model for the user detail page; context is the hosting Activity supplied by BaseViewModel,
 * and it is also the lifecycle source for every subscription below.
 */
public class VMUserDetail extends BaseViewModel{
    /**
     * Request codes for the activities this class starts with startActivity(intent, code) or
     * context.startActivityForResult; each kind of result is told apart by its code, so the six
     * values 1 to 6 must stay distinct.
     */
    final static  int REQUEST_ADDRESS=1;
    final static int REQUEST_NAME=2;
    final static int REQUEST_SEX=3;
    final static int REQUEST_CAMERA=4;
    final static int REQUEST_GALLERY=5;
    final static int REQUEST_BIND_THIRD_PART =6;//绑定第三方
    /**
     * Suffix added to a third-party open id in getUserFromThirdPart, but only when it is
     * non-empty; it starts as an empty string.
     */
    private String loginNoNoice="";
    /**
     * Absolute path of the last file made by createImageFile, which is the file the camera app was
     * told to write into.
     */
    String mCurrentPhotoPath;
    /**
     * Current user as last emitted by initData or loadUserInfoFromRemote; it is null until the
     * first emission, which is why every command checks it before use.
     */
    User mUser;
    /**
     * Observable values bound by the layout; updateUI is the only place in this class that sets
     * them from mUser.
     */
    public final ObservableField<String> img = new ObservableField<>();
    public final ObservableField<String> account = new ObservableField<>();
    public final ObservableField<String> name = new ObservableField<>();
    public final ObservableField<String> gender = new ObservableField<>();
    public final ObservableField<String> phone = new ObservableField<>();
    public final ObservableField<String> region = new ObservableField<>();
    public final ObservableField<String> address = new ObservableField<>();
    /**
     * Drawable resource ids for the three third-party icons; updateUI picks the variant ending in
     * _b when the matching third-party id is empty.
     */
    public final ObservableInt wxRes = new ObservableInt();
    public final ObservableInt qqRes= new ObservableInt();
    public final ObservableInt wbRes = new ObservableInt();
    /**
     * True while a remote refresh is running, so a bound refresh indicator can show progress.
     */
    public final ObservableBoolean isRefreshing =new ObservableBoolean();
    /**
     * Pull-to-refresh action; it fetches the user from the server instead of reading the stored
     * copy.
     */
    public final ReplyCommand onRefreshCommand =new ReplyCommand(new Action0() {
        @Override
        public void call() {
            loadUserInfoFromRemote();
        }
    });
    public final ReplyCommand resetPw =new ReplyCommand(new Action0() {
        @Override
        public void call() {
            // The find-password screen is given the current phone number; nothing happens before
            // the user has loaded.
            if(mUser!=null){
                Intent intent= FindPWActivity.generate(context,mUser.getPhone());
                startActivity(intent);
            }
        }
    });
    /**
     * Shows the portrait source dialog; the chosen source decides which permissions are requested
     * and which activity is started.
     */
    public final ReplyCommand imgCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            AddPortraitDialog2 dialog = new AddPortraitDialog2(context);
            dialog.setCallback(new AddPortraitDialog2.Callback() {
                @Override
                public void onResult(AddPortraitDialog2.PhotoType type) {
                    switch (type){
                        case CAMERA:
                            // The camera path needs storage permissions as well as CAMERA, because
                            // the photo is written to the public Pictures directory; 200 is the
                            // permission request code, kept apart from the REQUEST_ constants.
                            AndPermission.with(context).requestCode(200) // 请求码。
                                    .permission(Manifest.permission.CAMERA,
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .rationale(new RationaleListener() {
                                        @Override
                                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                            AndPermission.rationaleDialog(context, rationale).show();
                                        }
                                    })
                                    .callback(new PermissionListener() {
                                        @Override
                                        public void onFailed(int requestCode, @NonNull List deniedPermissions) {
                                            // A denial only leads to the settings dialog when it
                                            // has been marked permanent; an ordinary denial ends
                                            // silently, and the user can tap again to be asked
                                            // again.
                                            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                                                AndPermission.defaultSettingDialog(context, 200).show();
                                            }
                                        }

                                        @Override
                                        public void onSucceed(int requestCode, @NonNull List grantedPermissions) {
                                            try {
                                                // The target file must exist before the camera
                                                // starts, because its content URI is passed as
                                                // EXTRA_OUTPUT; if creating it fails, the error is
                                                // shown and no camera is started.
                                                File photoFile = createImageFile();
                                                Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                                // FileProvider turns the file into a content URI
                                                // that the camera app can write to; the authority,
                                                // package name plus ".provider", must match a
                                                // provider declared in the app manifest, or
                                                // getUriForFile throws.
                                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context,context.getPackageName() + ".provider", photoFile));
                                                context.startActivityForResult(takePictureIntent,REQUEST_CAMERA);
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                                showMsg(e);
                                            }
                                        }
                                    })
                                    .start();

                            break;
                        case GALLERY:
                            // The gallery path only needs storage permissions, and it uses request
                            // code 300 so that its settings dialog is kept apart from the
                            // camera's.
                            AndPermission.with(context).requestCode(300)
                                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .rationale(new RationaleListener() {
                                        @Override
                                        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
                                            AndPermission.rationaleDialog(context, rationale).show();
                                        }
                                    })
                                    .callback(new PermissionListener() {
                                        @Override
                                        public void onFailed(int requestCode, @NonNull List deniedPermissions) {
                                            if (AndPermission.hasAlwaysDeniedPermission(context, deniedPermissions)) {
                                                AndPermission.defaultSettingDialog(context, 300).show();
                                            }
                                        }

                                        @Override
                                        public void onSucceed(int requestCode, @NonNull List grantedPermissions) {
                                            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                            intent.setType("image/*");
                                            context.startActivityForResult(intent,REQUEST_GALLERY);
                                        }
                                    })
                                    .start();

                            break;


                    }
                }
            });
            dialog.show();

        }
    });
    public final ReplyCommand nameCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                // The editor is prefilled with the current name and titled with the name label;
                // the edited value returns under REQUEST_NAME.
                Intent intent=    EditTextActivity.generateIntent(context,mUser.getName(),context.getString(R.string.name),false);
                startActivity(intent,REQUEST_NAME);
            }
        }
    });
    public final ReplyCommand genderCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                // Passes the current gender code, where updateUI reads 1 as male and 0 as female;
                // the result returns under REQUEST_SEX.
                Intent intent=  EditSexActivity.getEditGenderIntent(context,mUser.getGender());
                startActivity(intent,REQUEST_SEX);
            }
        }
    });
    /**
     * Builds three parallel lists for the picker (provinces, cities per province, areas per city),
     * finds the saved region in them to preselect it, then saves whatever the user picks.
     */
    public final ReplyCommand regionCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                // Copies the parsed region.json list; getRegionList returns null when the asset
                // cannot be read.
                ArrayList<ResponseRegion> options1Items = new ArrayList<>(getRegionList());
                ArrayList<ArrayList<ResponseRegion>> options2Items = new ArrayList<>();
                ArrayList<ArrayList<ArrayList<ResponseRegion>>> options3Items = new ArrayList<>();
                int position1 = 0;
                int position2 = 0;
                int position3 = 0;
                String regionId="";
                if(mUser!=null){
                    regionId= mUser.getRegionId();
                }
                // The picker indexes options2Items.get(p).get(c) and
                // options3Items.get(p).get(c).get(a), so each province needs at least one city
                // entry and each city at least one area entry.
                for (int i = 0; i < options1Items.size(); i++) {
                    ResponseRegion provice=options1Items.get(i);
                    ArrayList<ResponseRegion> options2Provice = new ArrayList<>();
                    ArrayList<ArrayList<ResponseRegion>> options3Provice = new ArrayList<>();
                    List<ResponseRegion> proviceCityItems = provice.getCity();
                    // A province with no cities gets one blank city entry holding one blank area
                    // entry; for example, a province at index 4 with no cities yields
                    // options2Items[4] = [blank] and options3Items[4] = [[blank]].
                    if(proviceCityItems==null||proviceCityItems.size()==0){
                        ArrayList<ResponseRegion> cityAreaItems=new ArrayList<>();
                        cityAreaItems.add(new ResponseRegion());
                        options2Provice.add(new ResponseRegion());
                        options3Provice.add(cityAreaItems);
                    }else{
                        for (int j = 0; j < proviceCityItems.size(); j++) {
                            ResponseRegion city=proviceCityItems.get(j);
                            ArrayList<ResponseRegion> cityAreaItems=new ArrayList<>();
                            List<ResponseRegion> cityAreas=city.getDistrictCounty();
                            // A city with no districts gets one blank area entry, so its area
                            // column still has something to show.
                            if(cityAreas==null||cityAreas.size()==0){//添加城市下面的区
                                cityAreaItems.add(new ResponseRegion());
                            }else{
                                cityAreaItems.addAll(cityAreas);
                            }
                            options2Provice.add(city);
                            options3Provice.add(cityAreaItems);
                        }
                    }
                    options2Items.add(options2Provice);
                    options3Items.add(options3Provice);
                }
                // Searches for the saved regionId at every level to set the picker's starting
                // position, and any level not matched stays at 0; a province match ends the whole
                // search, while a city or area match only ends its own inner loop.
                for (int i = 0; i <options1Items.size() ; i++) {
                    ResponseRegion provice=options1Items.get(i);
                    ArrayList<ResponseRegion> options2Provice=options2Items.get(i);
                    ArrayList<ArrayList<ResponseRegion>> options3Provice=options3Items.get(i);
                    if(provice.getId().equals(regionId)){
                        position1=i;
                        break;
                    }
                    for (int j = 0; j <options2Provice.size() ; j++) {
                        ResponseRegion city=options2Provice.get(j);
                        if(city.getId().equals(regionId)){
                            position1=i;
                            position2=j;
                            break;

                        }
                        // Areas are looked up with the same city index j, because options3Provice
                        // was filled in step with options2Provice.
                        ArrayList<ResponseRegion> options3Citys=options3Provice.get(j);
                        for (int k = 0; k <options3Citys.size() ; k++) {
                            ResponseRegion area=options3Citys.get(k);
                            if(area.getId().equals(regionId)){
                                position1=i;
                                position2=j;
                                position3=k;
                                break;
                            }
                        }
                    }
                }
                OptionsPickerView  pvOptions = new OptionsPickerView(context);
                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        String province = options1Items.get(options1).getId();
                        String city = options2Items.get(options1).get(option2).getId();
                        String district=options3Items.get(options1).get(option2).get(options3).getId();

                        String provinceName = options1Items.get(options1).getName();
                        String cityName = options2Items.get(options1).get(option2).getName();
                        String districtName=options3Items.get(options1).get(option2).get(options3).getName();
                        // Stores the deepest id that is not empty: the district, then the city,
                        // then the province. A blank placeholder area makes the city id the one
                        // that is saved.
                        if(!TextUtils.isEmpty(district)){
                            mUser.setRegionId(district);
                        }else if(!TextUtils.isEmpty(city)){
                            mUser.setRegionId(city);
                        }else if(!TextUtils.isEmpty(province)){
                            mUser.setRegionId(province);
                        }
                        // The display name is the three level names joined with no separator.
                        mUser.setRegionName(provinceName+cityName+districtName);
                        updateUI();
                        // updateUI shows the choice at once, before the server call; editUser then
                        // saves it and reloads the user through initData.
                        editUser();
                    }
                });
                pvOptions.setPicker(options1Items, options2Items, options3Items,true);//三级选择器
                pvOptions.setCyclic(false,false,false);
                pvOptions.setSelectOptions(position1, position2,position3);
                pvOptions.show();
            }
        }
    });
    /**
     * Opens the shared text editor prefilled with the current address and titled with the address
     * label; the result returns under REQUEST_ADDRESS.
     */
    public final ReplyCommand addressCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                Intent intent=    EditTextActivity.generateIntent(context,mUser.getAddress(),context.getString(R.string.address),false);
                startActivity(intent,REQUEST_ADDRESS);
            }
        }
    });
    /**
     * Asks for confirmation before logging out; only the positive button calls goToLogin.
     */
    public final ReplyCommand logoutCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.AppCompatAlertDialogStyle);
            builder.setTitle(context.getString(R.string.operate));
            builder.setMessage(R.string.logout);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goToLogin();
                }
            });
            // A null listener on the cancel button just closes the dialog.
            builder.setNegativeButton(R.string.cancel, null);
            builder.show();

        }

    });

    /**
     * Binding is skipped with a message when a WeChat id is already stored; otherwise ShareSDK
     * authorization starts for that platform.
     */
    public final ReplyCommand weChatCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                if(!TextUtils.isEmpty(mUser.getThirdPartyWECHATId())){
                    showMsg(R.string.binded_wx);
                    return;
                }
                Platform wx = ShareSDK.getPlatform(Wechat.NAME);//微信
                authorize(wx);
            }
        }
    });
    public final ReplyCommand qqCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                // The same check as for WeChat, using the stored QQ id.
                if(!TextUtils.isEmpty(mUser.getThirdPartyQQId())){
                    showMsg(R.string.binded_qq);
                    return;
                }
                Platform qq = ShareSDK.getPlatform(QQ.NAME);//qq
                authorize(qq);
            }
        }
    });
    public final ReplyCommand sinaCommand=new ReplyCommand(new Action0() {
        @Override
        public void call() {
            if(mUser!=null){
                // The same check as for WeChat, using the stored Weibo id.
                if(!TextUtils.isEmpty(mUser.getThirdPartySINAId())){
                    showMsg(R.string.binded_sina);
                    return;
                }
                Platform wb = ShareSDK.getPlatform(SinaWeibo.NAME);//新浪微博
                authorize(wb);
            }
        }
    });

    /**
     * Starts loading the stored user as soon as the view model is built, so the commands can act
     * once mUser is set.
     */
    public VMUserDetail(Activity context) {
        super(context);
        initData();
    }
    /**
     * Shows the busy tip, attaches a fresh MobLoginListener and asks ShareSDK for the user profile
     * with showUser(null), which starts authorization if needed. The listener clears the tip on
     * every outcome.
     */
    private void authorize(Platform wb) {
        loadingTips.set(context.getString(R.string.dealing));
        wb.setPlatformActionListener(new MobLoginListener());
        wb.showUser(null);
    }
    /**
     * Receives the ShareSDK result; callers only reach it after checking that mUser is not null,
     * and it relies on that check.
     */
    private class MobLoginListener implements PlatformActionListener {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            loadingTips.set(null);
            // Only the user-info and authorizing actions are handled; other action codes just
            // clear the busy tip.
            if (i == Platform.ACTION_USER_INFOR ||
                    i==Platform.ACTION_AUTHORIZING) { //输入资料/授权

                User user = getUserFromThirdPart(platform);
                if(user!=null){//获取用户信息
                    // The third-party user made from the platform data takes the current user's
                    // phone number as its login number.
                    user.setLoginNo(mUser.getPhone());
                }
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            loadingTips.set(null);
            // On error or cancel the listener is detached from the platform, so a later authorize
            // call starts with a fresh one.
            platform.setPlatformActionListener(null);
        }

        @Override
        public void onCancel(Platform platform, int i) {
            loadingTips.set(null);
            platform.setPlatformActionListener(null);
        }
    }
    /**
     * Makes an empty JPEG file in the public Pictures directory for the camera to fill.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        // createTempFile adds random characters between the prefix and the .jpg suffix, so two
        // photos taken in the same second still get different files; it throws IOException if the
        // directory cannot be written.
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        mCurrentPhotoPath = image.getAbsolutePath();
        return image;
    }
    /**
     * Reads the profile that ShareSDK cached in the platform's PlatformDb after authorization, and
     * maps it onto a new User that has only the third-party fields filled in.
     */
    private User getUserFromThirdPart(Platform platform) {
        PlatformDb db = platform.getDb();
        db.getToken();
        String platform_name = db.getPlatformNname();
        String gender = db.getUserGender();
        String icon = db.getUserIcon();
        String user_open_id = db.getUserId();
        String user_name = db.getUserName();
        db.get("unionid");
        // Hyphens are removed from the platform user id, and loginNoNoice is then added to the end
        // when it is not empty.
        String user_openid=user_open_id.replace("-","");//openID
        if(!TextUtils.isEmpty(loginNoNoice)){
            user_openid+=loginNoNoice;
        }
        // For icons whose URL has that prefix, everything after the last slash is replaced with 0;
        // for example, a URL ending in /100/40 becomes one ending in /100/0.
        if(icon.startsWith("http://q.qlogo.cn/")){
           int index = icon.lastIndexOf("/");
            icon = icon.substring(0, index)+"/0";
        }
        // Only the code "m" maps to 1 (male); any other string, including an empty one, maps to 0.
        int userGender = gender.equals("m") ? 1 : 0;
        String regEx = "[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]";
        Pattern pattern = Pattern.compile(regEx, Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(user_name);
        String nickName = matcher.replaceAll(""); // strip emoji and symbol characters
        // The returned user holds only the third-party id, name, gender, avatar and type; the
        // caller fills in other fields such as loginNo.
        User user=new User();
        user.setThirdPartyId(user_openid);
        user.setName(nickName);
        user.setGender(userGender);
        user.setImg(icon);
        // Third-party type codes are 1 for QQ, 2 for WeChat and 3 for Weibo; any other platform
        // name leaves the type unset.
        if(QQ.NAME.equals(platform_name)){//qq
            user.setThirdPartyType(1);
        }else if(Wechat.NAME.equals(platform_name)){//微信
            user.setThirdPartyType(2);

        }else if(SinaWeibo.NAME.equals(platform_name)) {//微博
            user.setThirdPartyType(3);
        }
        return user;
    }
    /**
     * Reads the whole stream in 1024-byte chunks and decodes it with the platform default charset.
     */
    private String readTextFile(InputStream inputStream) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        int len;
        try {
            // read returns -1 at end of stream; each pass writes only the len bytes it actually
            // read, so the last partial chunk does not add stale bytes.
            while ((len = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, len);
            }
            outputStream.close();
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If reading fails partway, the error is printed and whatever was read so far is returned.
        return outputStream.toString();
    }
    /**
     * Uploads the image path stored in mUser.img for this account; callers must set that path on
     * mUser before calling.
     */
    void editImg(){
        if(mUser!=null){
            // Work runs on the io scheduler and results arrive on the main thread;
            // bindUntilEvent(DESTROY) drops the result if the activity is destroyed first.
            DataRepository.getInstance().uploadUserPhoto(mUser.getAccountId(), mUser.getImg())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                            loadingTips.set(context.getString(R.string.dealing));
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            // After success or failure the busy tip is cleared and the user is
                            // reread from the repository, so the screen shows what was actually
                            // stored.
                            loadingTips.set(null);
                            initData();
                        }
                    })
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(User user) {

                        }
                    });
        }
    }
    /**
     * Sends the whole mUser to the server. The emitted user is ignored, because the reload in
     * doAfterTerminate refreshes mUser and the bound fields.
     */
    void editUser(){
        if(mUser!=null){
            DataRepository.getInstance().updateUserInfo(mUser)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                    .doOnSubscribe(new Action0() {
                        @Override
                        public void call() {

                            loadingTips.set(context.getString(R.string.dealing));
                        }
                    })
                    .doAfterTerminate(new Action0() {
                        @Override
                        public void call() {
                            loadingTips.set(null);
                            // The reload also runs after a failed save, so a region set only on
                            // the screen is replaced by the stored value again.
                            initData();
                        }
                    })
                    .subscribe(new Subscriber<User>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            showMsg(e);
                        }

                        @Override
                        public void onNext(User user) {

                        }
                    });
        }
    }
    /**
     * Parses the bundled region.json asset into a province list, where each province holds cities
     * and each city holds district entries; it returns null if the asset cannot be opened.
     */
    public List<ResponseRegion> getRegionList(){
        List<ResponseRegion> mList=null;
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("region.json");
            final String jsonRegion = readTextFile(inputStream);
            // TypeToken keeps the generic element type, which Gson needs to build ResponseRegion
            // objects instead of plain maps.
            Type type = new TypeToken<List<ResponseRegion>>() {
            }.getType();
            mList = new Gson().fromJson(jsonRegion, type);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return  mList;
    }
    /**
     * Reads the locally stored current user, not the server copy, and pushes it into the bound
     * fields; errors are shown as a message and leave mUser unchanged.
     */
    void initData(){
        DataRepository.getInstance().getCurrentUser().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<User>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showMsg(e);
                    }

                    @Override
                    public void onNext(User user) {
                        mUser=user;
                        updateUI();
                    }
                });
    }

    /**
     * Fetches the user from the server and replaces mUser with the result; isRefreshing is set on
     * subscribe and cleared after either success or error.
     */
    public void loadUserInfoFromRemote(){
       DataRepository.getInstance().refreshUserInfo()
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .compose(context.bindUntilEvent(ActivityEvent.DESTROY))
               .doOnSubscribe(new Action0() {
                   @Override
                   public void call() {
                        isRefreshing.set(true);
                   }
               })
               .doAfterTerminate(new Action0() {
                   @Override
                   public void call() {
                       isRefreshing.set(false);
                   }
               })
               .subscribe(new Subscriber<User>() {
                   @Override
                   public void onCompleted() {

                   }

                   @Override
                   public void onError(Throwable e) {
                     showMsg(e);
                   }

                   @Override
                   public void onNext(User user) {
                    mUser=user;
                     updateUI();
                   }
               });
    }
    /**
     * Copies mUser into the observable fields and does nothing while mUser is null.
     */
    void updateUI(){
        if(mUser!=null){
            img.set(mUser.getImg());
            account.set(mUser.getLoginNo());
            name.set(mUser.getName());
            // Only gender codes 1 and 0 are mapped; any other value leaves the field showing its
            // previous text.
            switch (mUser.getGender()){
                case 1:
                    gender.set(context.getString(R.string.male));
                    break;
                case 0:
                    gender.set(context.getString(R.string.female));
                    break;
            }
            phone.set(mUser.getPhone());
            region.set(mUser.getRegionName());
            address.set(mUser.getAddress());

            // An empty third-party id selects the _b drawable for that platform, so each icon
            // shows whether an id is stored.
            wxRes.set(TextUtils.isEmpty(mUser.getThirdPartyWECHATId())?R.drawable.what_chat_b:R.drawable.what_chat);
            qqRes.set(TextUtils.isEmpty(mUser.getThirdPartyQQId())?R.drawable.qq_b:R.drawable.qq);
            wbRes.set(TextUtils.isEmpty(mUser.getThirdPartySINAId())?R.drawable.sina_b:R.drawable.sina);
        }

    }

}
