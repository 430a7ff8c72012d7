/*
 * Builds the personal tab. onResume reads the login flag, avatar path, nickname, motto and phone
 * from RxSPTool preferences and fills the header. onClick sends each tapped row to a screen or a
 * dialog, and rows that need a signed-in user go to LoginActivity instead. Avatar editing is a
 * chain: doCamera asks for camera permission and shows the image chooser, onActivityResult passes
 * the gallery or camera image to initUCrop, and the cropped image reaches roadHeadView, which
 * saves its path under "headPath" and displays it. Values are reread on every resume, so screens
 * that write these keys show their changes when the user returns.
 */
package com.hs.cjd.vi.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hs.cjd.vi.R;
import com.hs.cjd.vi.activity.AboutActivity;
import com.hs.cjd.vi.activity.AcountMangActivity;
import com.hs.cjd.vi.activity.EditTextActivity;
import com.hs.cjd.vi.activity.EditUserinfoActivity;
import com.hs.cjd.vi.activity.EmptyActivity;
import com.hs.cjd.vi.activity.FeedBackActivity;
import com.hs.cjd.vi.activity.FoodSaveActivity;
import com.hs.cjd.vi.activity.LoginActivity;
import com.hs.cjd.vi.activity.SettingActivity;
import com.hs.cjd.vi.activity.ZuoWenListActivity;
import com.hs.cjd.vi.base.BaseFragment;
import com.hs.cjd.vi.utils.AndroidShare;
import com.hs.cjd.vi.utils.DateUtils;
import com.hs.cjd.vi.utils.RxSPTool;
import com.hs.cjd.vi.utils.ToastUtils;
import com.hs.cjd.vi.utils.XPermission;
import com.hs.cjd.vi.view.RxDialogChooseImage;
import com.hs.cjd.vi.view.RxDialogGuanZhu;
import com.hs.cjd.vi.view.RxDialogShare;
import com.hs.cjd.vi.view.RxDialogSureCancel;
import com.hs.cjd.vi.view.RxPhotoTool;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class PersonalFragment extends BaseFragment {
    private ImageView mIv_head;
    private TextView mTv_name;
    private LinearLayout mLl_home_1;
    private LinearLayout mLl_home_2;
    private TextView mTv_tips;
    private LinearLayout mLl_home_3;
    private LinearLayout mLl_home_4;
    private LinearLayout mLl_home_5;
    private LinearLayout mLl_home_6;
    private LinearLayout mLl_home_7;
    private LinearLayout mLl_home_8;
    private LinearLayout mLl_home_9;
    private LinearLayout mLl_home_10;
    private LinearLayout mLl_home_11;
    private LinearLayout mLl_home_12;
    private TextView mTvTitleDesc;
    private TextView mTv_login;
    /**
     * Copy of the "isLogin" preference taken in onResume; onClick gates on it, so it reflects the
     * state at the last resume, not a live read.
     */
    private boolean mIsLogin;
    private String mHeadPath;
    private String mPhone;
    private AndroidShare mAndroidShare;
    private RxDialogGuanZhu mDialog;
    private RelativeLayout mLl_home_13;
    /**
     * Choices fed to ShowPickerView; initData appends them, so each call to initData adds three
     * more entries.
     */
    private ArrayList<String> marryItems = new ArrayList<>();
    /**
     * Held in a field rather than a local because the custom layout's submit and cancel listeners
     * reach the picker through it after build() has assigned it.
     */
    private OptionsPickerView mPickerView;
    private TextView mTvTitleLeft;
    private TimePickerView mTimePickerView;
    private LinearLayout mLl_home_14;
    private LinearLayout mLl_home_15;
    private String mMyName;
    private String mMyTips;
    private LinearLayout mLl_home_16;
    private LinearLayout mLl_home_17;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView() {
        mIv_head = (ImageView) findView(R.id.iv_head);
        mTv_name = (TextView) findView(R.id.tv_name);
        mTv_tips = (TextView) findView(R.id.tv_tips);
        mTv_login = (TextView) findView(R.id.tv_login);
        mLl_home_1 = (LinearLayout) findView(R.id.ll_home_1);
        mLl_home_2 = (LinearLayout) findView(R.id.ll_home_2);
        mLl_home_3 = (LinearLayout) findView(R.id.ll_home_3);
        mLl_home_4 = (LinearLayout) findView(R.id.ll_home_4);
        mLl_home_5 = (LinearLayout) findView(R.id.ll_home_5);
        mLl_home_6 = (LinearLayout) findView(R.id.ll_home_6);
        mLl_home_7 = (LinearLayout) findView(R.id.ll_home_7);
        mLl_home_8 = (LinearLayout) findView(R.id.ll_home_8);
        mLl_home_9 = (LinearLayout) findView(R.id.ll_home_9);
        mLl_home_10 = (LinearLayout) findView(R.id.ll_home_10);
        mLl_home_11 = (LinearLayout) findView(R.id.ll_home_11);
        mLl_home_12 = (LinearLayout) findView(R.id.ll_home_12);
        mLl_home_13 = (RelativeLayout) findView(R.id.ll_home_13);
        mLl_home_14 = (LinearLayout) findView(R.id.ll_home_14);
        mLl_home_15 = (LinearLayout) findView(R.id.ll_home_15);
        mLl_home_16 = (LinearLayout) findView(R.id.ll_home_16);
        mLl_home_17 = (LinearLayout) findView(R.id.ll_home_17);

        mIv_head.setOnClickListener(this);
        mTv_name.setOnClickListener(this);
        mTv_tips.setOnClickListener(this);
        mLl_home_1.setOnClickListener(this);
        mLl_home_2.setOnClickListener(this);
        mLl_home_3.setOnClickListener(this);
        mLl_home_4.setOnClickListener(this);
        mLl_home_5.setOnClickListener(this);
        mLl_home_6.setOnClickListener(this);
        mLl_home_7.setOnClickListener(this);
        mLl_home_8.setOnClickListener(this);
        mLl_home_9.setOnClickListener(this);
        mLl_home_10.setOnClickListener(this);
        mLl_home_11.setOnClickListener(this);
        mLl_home_12.setOnClickListener(this);
        mLl_home_13.setOnClickListener(this);
        mLl_home_14.setOnClickListener(this);
        mLl_home_15.setOnClickListener(this);
        mLl_home_16.setOnClickListener(this);
        mLl_home_17.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        marryItems.add("未婚");
        marryItems.add("已婚");
        marryItems.add("离异");
        mAndroidShare = new AndroidShare(mActivity);
        mDialog = new RxDialogGuanZhu(mActivity);
    }

    @Override
    protected void setViewData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        mIsLogin = RxSPTool.getBoolean(mActivity, "isLogin");
        mHeadPath = RxSPTool.getString(mActivity, "headPath");
        mMyName = RxSPTool.getString(mActivity, "name");
        mMyTips = RxSPTool.getString(mActivity, "tips");
        mPhone = RxSPTool.getString(mActivity, "phone");
        if (mIsLogin){
            mTv_login.setText("退出登录");
            // If the stored path cannot be loaded, Glide shows the default head icon instead.
            Glide.with(mActivity)
                 .load(mHeadPath)
                 .error(R.mipmap.icon_head)
                 .into(mIv_head);
            // A signed-in user with no nickname is shown by phone number; for example, an empty
            // "name" and a stored "phone" put the phone string in the name field.
            if (TextUtils.isEmpty(mMyName)){
                mTv_name.setText(mPhone);
            }else {
                mTv_name.setText(mMyName);
            }
            if (TextUtils.isEmpty(mMyTips)){
                mTv_tips.setText("学习宣言");
            }else {
                mTv_tips.setText(mMyTips);
            }
        }else {
            // Signing out resets every header field to its placeholder, so no earlier user's data
            // stays on screen.
            Glide.with(mActivity)
                 .load(R.mipmap.icon_head)
                 .into(mIv_head);
            mTv_login.setText("立即登录");
            mTv_name.setText("我的昵称");
            mTv_tips.setText("学习宣言");
        }
    }

    @Override
    public void onClick(View view) {
         switch (view.getId()){
             case R.id.tv_name:
                 if (mIsLogin) {
                     Intent intent = new Intent(mActivity, EditTextActivity.class);
                     // The "type" extra tells the shared EditTextActivity which field is being
                     // edited: "1" from the name view here, "2" from the motto view below.
                     intent.putExtra("type","1");
                     startActivity(intent);
                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                 break;
             case R.id.tv_tips:
                 if (mIsLogin) {
                     Intent intent = new Intent(mActivity, EditTextActivity.class);
                     intent.putExtra("type","2");
                     startActivity(intent);
                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                 break;
             case R.id.iv_head:
                 if (mIsLogin) {
                     // Signed-in avatar taps start the permission check, then the crop chain that
                     // ends in roadHeadView.
                     doCamera();
                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                break;
             case R.id.ll_home_1:
                 if (mIsLogin) {
                     Intent intent = new Intent(mActivity, FoodSaveActivity.class);
                     startActivity(intent);

                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                 break;
             case R.id.ll_home_2:
                 if (mIsLogin) {
                     Intent intent = new Intent(mActivity, EmptyActivity.class);
                     intent.putExtra("type","3");
                     startActivity(intent);
                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                 break;
             case R.id.ll_home_3:
                 Intent intent6 = new Intent(mActivity, FeedBackActivity.class);
                 startActivity(intent6);
                 break;
             case R.id.ll_home_4:
                 if (mIsLogin) {
                     Intent intent = new Intent(mActivity, EditUserinfoActivity.class);
                     startActivity(intent);
                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                 break;
             case R.id.ll_home_5:
                 Intent intent5 = new Intent(mActivity, AcountMangActivity.class);
                 startActivity(intent5);
                 break;
             case R.id.ll_home_6: {
                 // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
                 // call permission and the user must still press call.
                 Intent intent = new Intent(Intent.ACTION_DIAL);
                 Uri data = Uri.parse("tel:13800000000");
                 intent.setData(data);
                 startActivity(intent);
                 break;
             }
             case R.id.ll_home_7:
                 if (mIsLogin) {
                     ShowShareDialog();
                 }else {
                     Intent intent = new Intent(mActivity, LoginActivity.class);
                     startActivity(intent);
                 }
                break;
             case R.id.ll_home_9:
                 // The text is copied before the dialog appears, so it is already on the clipboard
                 // whether the user confirms or cancels.
                 ClipboardManager cmb = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                 cmb.setText("示例公众号");

                 // Listeners are set again on each click; the dialog keeps only the latest pair,
                 // so earlier clicks leave no stacked handlers.
                 mDialog.setSureListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         getWechatApi();
                         mDialog.cancel();
                     }
                 });
                 mDialog.setCancelListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View v) {
                         mDialog.cancel();
                     }
                 });
                 mDialog.show();
                break;
             case R.id.ll_home_10:
                 ToastUtils.showMyToast(mActivity,"当前是最新版本，无需更新。");
                break;
             case R.id.ll_home_11:
                 Intent intent8 = new Intent(mActivity, SettingActivity.class);
                 startActivity(intent8);
                 break;
             case R.id.ll_home_12:
                 Intent intent1 = new Intent(mActivity, AboutActivity.class);
                 startActivity(intent1);
                 break;
             case R.id.ll_home_13:
                 if (mIsLogin) {
                     // Confirming sets only "isLogin" to false. Name, phone and head path stay in
                     // preferences, and onResume hides them because it checks the flag first.
                     final RxDialogSureCancel dialogSureCancel = new RxDialogSureCancel(mActivity);
                     dialogSureCancel.setContent("确定退出登录？");
                     dialogSureCancel.setSureListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             RxSPTool.putBoolean(mActivity,"isLogin",false);
                             dialogSureCancel.cancel();
                             Intent intentB = new Intent(mActivity, LoginActivity.class);
                             startActivity(intentB);
                         }
                     });
                     dialogSureCancel.setCancelListener(new View.OnClickListener() {
                         @Override
                         public void onClick(View view) {
                             dialogSureCancel.cancel();
                         }
                     });
                     dialogSureCancel.show();
                 }else {
                     Intent intentB = new Intent(mActivity, LoginActivity.class);
                     startActivity(intentB);
                 }
                 break;
             case R.id.ll_home_14:
                 // The four article-list rows open one activity and differ only in the "type"
                 // extra, "1" to "4".
                 Intent intent20 = new Intent(mActivity, ZuoWenListActivity.class);
                 intent20.putExtra("type","1");
                 startActivity(intent20);
                 break;
             case R.id.ll_home_15:
                 Intent intent21 = new Intent(mActivity, ZuoWenListActivity.class);
                 intent21.putExtra("type","2");
                 startActivity(intent21);
                 break;
             case R.id.ll_home_16:
                 Intent intent22 = new Intent(mActivity, ZuoWenListActivity.class);
                 intent22.putExtra("type","3");
                 startActivity(intent22);
                 break;
             case R.id.ll_home_17:
                 Intent intent23 = new Intent(mActivity, ZuoWenListActivity.class);
                 intent23.putExtra("type","4");
                 startActivity(intent23);
                 break;
         }
    }

    private void ShowShareDialog() {
        // A new dialog and share helper are built on each call. Both buttons send the same
        // promotional text as an AndroidShare.TEXT share and then close the dialog.
        final RxDialogShare dialogShare = new RxDialogShare(mActivity);
        final AndroidShare androidShare = new AndroidShare(mActivity);
        dialogShare.setWXListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareWeChatFriend("","海量精品教学课程，更多最新热门资讯！快来下载吧~", AndroidShare.TEXT,null);
                dialogShare.cancel();
            }
        });
        dialogShare.setQQListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                androidShare.shareQQFriend("","海量精品教学课程，更多最新热门资讯！快来下载吧~", AndroidShare.TEXT,null);
                dialogShare.cancel();
            }
        });
        dialogShare.show();
    }

    private void getWechatApi() {

        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cmp = new ComponentName("com.tencent.mm",
                    "com.tencent.mm.ui.LauncherUI");
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showMyToast(mActivity,"检查到您手机没有安装微信，请安装后使用该功能");
        }

    }

    private void doCamera() {
        // Request code 101 goes to XPermission. Granting camera access opens the chooser and
        // denying it shows a tips dialog, so the chooser never opens without the permission.
        XPermission.requestPermissions(mActivity, 101, new String[]{Manifest.permission.CAMERA}, new XPermission.OnPermissionListener() {
            public void onPermissionGranted() {
                initDialogChooseImage();
            }

            public void onPermissionDenied() {
                XPermission.showTipsDialog(mActivity, "相机", "无法上传照片");
            }
        });
    }

    private void initDialogChooseImage() {
        // The chooser is given the fragment itself rather than the activity.
        RxDialogChooseImage dialogChooseImage = new RxDialogChooseImage(this, RxDialogChooseImage.LayoutType.TITLE);
        dialogChooseImage.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case RxPhotoTool.GET_IMAGE_FROM_PHONE://选择相册之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(data.getData());
                }
                break;
            case RxPhotoTool.GET_IMAGE_BY_CAMERA://选择相机之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    initUCrop(RxPhotoTool.imageUriFromCamera);
                }
                break;
            case 5003://普通裁剪后的处理
                // This branch does not check resultCode and always loads RxPhotoTool.cropImageUri.
                roadHeadView(RxPhotoTool.cropImageUri);
                break;
            case UCrop.REQUEST_CROP://UCrop裁剪之后的处理
                if (resultCode == Activity.RESULT_OK) {
                    // The output Uri is kept in a field as well as passed straight to
                    // roadHeadView.
                    mResultUri = UCrop.getOutput(data);
                    roadHeadView(mResultUri);
                }
                if (resultCode == UCrop.RESULT_ERROR) {
                    Throwable cropError = UCrop.getError(data);
                    ToastUtils.showMyToast(mActivity, "图片裁剪失败");
                }
                break;
            case UCrop.RESULT_ERROR:
                Throwable cropError = UCrop.getError(data);
                break;
            default:
                break;
        }
        // The superclass is called after every branch, including unmatched request codes.
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Last successful UCrop output, set only by the REQUEST_CROP branch.
     */
    private Uri mResultUri;
    private void initUCrop(Uri uri) {
        // The destination name comes from the current time at second resolution, for example a
        // 15-character yyyyMMdd_HHmmss stamp plus ".jpeg" in the app cache dir, so two crops
        // started in the same second share one file.
        SimpleDateFormat timeFormatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
        long time = System.currentTimeMillis();
        String imageName = timeFormatter.format(new Date(time));

        Uri destinationUri = Uri.fromFile(new File(mActivity.getCacheDir(), imageName + ".jpeg"));
        UCrop.Options options = new UCrop.Options();
        options.setAllowedGestures(1, 2, 3);// 设置手势
        options.setToolbarColor(ActivityCompat.getColor(mActivity,R.color.title_text_color));
        options.setStatusBarColor(ActivityCompat.getColor(mActivity,R.color.title_text_color));
        // The user can zoom in to at most five times the image's fitted scale; the snap-back
        // animation to the crop bounds lasts 666 ms.
        options.setMaxScaleMultiplier(5);
        options.setImageToCropBoundsAnimDuration(666);
        // The 1:1 ratio makes the crop square, and the max size caps the output, so a 3000x3000
        // selection is saved at 1000x1000 while a 600x600 one stays at 600x600.
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withMaxResultSize(1000, 1000)
                .withOptions(options)
                .start(mActivity);
    }

    private void roadHeadView(Uri uri) {
        // Turns the Uri into a file path and saves it under "headPath", the key onResume loads, so
        // the new avatar stays after the fragment resumes or the app restarts.
        String headPath = RxPhotoTool.getImageAbsolutePath(mActivity, uri);
        RxSPTool.putString(mActivity,"headPath",headPath);
        File file = new File(headPath);
        // RESULT caches the decoded, transformed image on disk. A half-size thumbnail shows first,
        // then the full image replaces it, and the load runs at low priority.
        Glide.with(this).load(file).diskCacheStrategy(DiskCacheStrategy.RESULT).thumbnail(0.5f).priority(Priority.LOW).into(mIv_head);
    }

    /**
     * Shows a single-column picker over listItem. Only options1 is used, as an index into the
     * list; the chosen text is saved under "marry" and written to textView.
     */
    private void ShowPickerView(final ArrayList<String> listItem, final TextView textView, boolean isDialog) {
        mPickerView =new OptionsPickerView.Builder(mActivity, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String info=listItem.get(options1);
                RxSPTool.putString(mActivity,"marry",info);
                textView.setText(info);
            }
        })
                .setLayoutRes(R.layout.pickerview_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        final TextView tvSubmit =  (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel =  (ImageView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData() fires the select listener above, which saves and
                                // displays the choice, before the picker closes; cancel only
                                // dismisses, so nothing is stored.
                                mPickerView.returnData();
                                mPickerView.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPickerView.dismiss();
                            }
                        });
                    }
                })
                .setDividerColor(getResources().getColor(R.color.job_line))
                .isDialog(isDialog)
                .build();
        mPickerView.setPicker(listItem);
        mPickerView.show();
    }

    /**
     * Lets the user pick a date and time and stores it under the "brithday" key exactly as
     * spelled, so readers of that key must use the same spelling.
     */
    private void ShowTimePickerView(final TextView textView) {
        //时间选择器
        mTimePickerView = new TimePickerView.Builder(mActivity, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
               // The first five type flags are true and the sixth is false, hiding the seconds
               // column; the format also ends at minutes, so the saved string looks like
               // yyyy-MM-dd HH:mm.
               String brithday = DateUtils.getDateToString2(date,"yyyy-MM-dd HH:mm");
                RxSPTool.putString(mActivity,"brithday",brithday);
                textView.setText(brithday);
            }
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setCancelText("取消")
                .setSubmitText("确认")
                .setSubmitColor(mActivity.getResources().getColor(R.color.title_bg))
                .setCancelColor(mActivity.getResources().getColor(R.color.gray))
                .setOutSideCancelable(false)
                .isDialog(true)
                .build();
        // Outside taps are disabled, so the picker closes only through its cancel or confirm
        // buttons.
        mTimePickerView.show();

    }

}
