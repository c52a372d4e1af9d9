/*
 * Shows the signed-in user's avatar and nickname from the application-wide user model and lets the
 * user change either one. The nickname path checks the field is not empty, posts JSON, and on
 * success updates and persists the model before closing. The avatar path runs from an action sheet
 * through a permission check to the camera or a Matisse picker, then onActivityResult, a square
 * crop, a multipart upload and a profile reload that refreshes the image and the stored model.
 * photoUri carries the camera output location from takePhoto to onActivityResult, and the saved
 * instance state keeps it if the activity is recreated.
 */
package com.melrevik.mjtt_an_pro.ui;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseActivity;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.response.UserModelDetail;
import com.melrevik.mjtt_an_pro.util.GlobalUtil;
import com.melrevik.mjtt_an_pro.util.PermissionsUtil;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.ToastUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.umeng.message.PushAgent;
import com.yanzhenjie.permission.PermissionListener;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;

import java.io.File;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

import picturecrop.UCrop;
import picturecrop.view.PictureCropActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

  /**
   * Request codes that onActivityResult uses to route results; UCrop.REQUEST_CROP is the third
   * code it checks, so these two must differ from it.
   */
  private final int CHOOSE_PHOTO = 1004;
  private final int OPEN_CAMERA = 1005;
  private EditText mEtNickname;
  private ImageView mIvShowImg;
  /**
   * Where the camera writes its picture; set in takePhoto and read when OPEN_CAMERA returns,
   * possibly after the activity was recreated while the camera app was in front.
   */
  private Uri photoUri;
  /**
   * Every crop targets this same file in the internal cache, whatever the source image was.
   */
  private Uri mDestinationUri;
  private String mInputNickname; //输入的昵称

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Restores the camera output URI so an OPEN_CAMERA result still knows which file to crop.
    if (savedInstanceState != null) {
      photoUri = savedInstanceState.getParcelable("photoUri");
    }

    Utils.setStatusBarTransparent(this);
    setContentView(R.layout.activity_user_info);

    initViews();
    // The model is dereferenced directly, so a user model must already be loaded before this
    // screen opens; an empty avatar falls back to the bundled default header image.
    UserModel model = BaseApplication.getInstance().getModel();
    if (TextUtils.isEmpty(model.getAvatar())) {
      Glide.with(this)
          .load(R.drawable.ic_default_header)
          .fitCenter()
          .into(mIvShowImg);
    } else {
      Glide.with(this)
          .load(model.getAvatar())
          .fitCenter()
          .into(mIvShowImg);
    }
    mEtNickname.setText(model.getNickname());
    // 创建图片存储路径，这里放在cache路径中
    mDestinationUri = Uri.fromFile(new File(getCacheDir(), "cropImage.jpeg"));
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // The key must match the one read back in onCreate.
    super.onSaveInstanceState(outState);
    outState.putParcelable("photoUri", photoUri);
  }

  /**
   * Must run after setContentView, because it looks up views from the inflated layout and sets the
   * fields that onCreate then fills.
   */
  private void initViews() {
    TextView tvTilte = (TextView) findViewById(R.id.tv_title_content);
    tvTilte.setText("个人资料");
    findViewById(R.id.iv_back).setOnClickListener(this);
    findViewById(R.id.tv_change).setOnClickListener(this);
    findViewById(R.id.rl_change_user_pic).setOnClickListener(this);
    mEtNickname = (EditText) findViewById(R.id.et_nickname);
    mIvShowImg = (ImageView) findViewById(R.id.iv_userpic);
  }

  @Override
  public void onClick(View view) {
    // Leaving with the back button always reports RESULT_OK, whether or not anything was changed.
    switch (view.getId()) {
      //修改头像
      case R.id.rl_change_user_pic:
        showHeadImageDialog();
        break;
      case R.id.iv_back:
        setResult(RESULT_OK);
        finish();
        break;
      // Only the nickname field is submitted here; the avatar is uploaded as soon as a crop
      // finishes.
      case R.id.tv_change:
        //获取昵称输入值
        mInputNickname = mEtNickname.getText().toString();
        //先检查 是否为空 为空不允许提交
        if (TextUtils.isEmpty(mInputNickname)) {
          ToastUtil.show(this, "请输入昵称");
          return;
        }
        //提交后隐藏输入法
        updateNickName(mInputNickname);
        Utils.hideSoftInputForce(this);
        return;
    }
  }

  /**
   * 修改昵称
   */
  private void updateNickName(final String nickName) {
    try {
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("nickname", nickName);
      jsonObject.put("token", BaseApplication.getInstance().getModel().getToken());
      APIUtil.getApi(BaseApplication.getInstance().getModel().getToken()).setUserInfo(Utils.jsonStr2RequestBody(jsonObject.toString())).enqueue(new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
          try {
            if (response.isSuccessful()) {
              String s = response.body().string();
              JSONObject object = new JSONObject(s);
              String code = Utils.getJsonStrValue(object, "code");
              String msg = Utils.getJsonStrValue(object, "msg");
              // Compared as text, so a missing code or a code such as "1" both take the failure
              // branch and show msg.
              if (TextUtils.equals(code, "0")) { //成功
                ToastUtil.showInCenter(UserInfoActivity.this, "修改成功");
                UserModel userModel = BaseApplication.getInstance().getModel();
                // The nickname sent with this request is the one saved.
                userModel.setNickname(nickName);
                BaseApplication.getInstance().setModel(userModel);
                // Persisted under the same key that updateUser writes, so both flows keep one
                // stored user model.
                SharePreUtil.getInstance().saveObject("key_user_model", userModel);
                setResult(RESULT_OK);
                finish();
              } else { //失败 提示msg
                ToastUtil.showInCenter(UserInfoActivity.this, msg);
              }

            } else {
              String s = response.errorBody().string();
              JSONObject object = new JSONObject(s);
              String msg = Utils.getJsonStrValue(object, "msg");
              ToastUtil.showInCenter(UserInfoActivity.this, msg);
            }

          } catch (IOException | JSONException e) {
            ToastUtil.showInCenter(UserInfoActivity.this, "请求出错，请重试");
          }

        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
          ToastUtil.showInCenter(UserInfoActivity.this, "请求失败，请重试");
        }
      });
    } catch (JSONException e) {

    }

  }

  /**
   * The sheet cannot be dismissed by back or by an outside touch. The camera item needs storage
   * read/write and CAMERA, and the album item needs only the storage pair. If they are already
   * granted the action runs at once; otherwise it runs from onSucceed, and a denial only shows a
   * toast.
   */
  private void showHeadImageDialog() {
    new ActionSheetDialog(this)
        .builder()
        .setTitle("请选择")
        .setCancelable(false)
        .setCanceledOnTouchOutside(false)
        .addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
            new ActionSheetDialog.OnSheetItemClickListener() {
              @Override
              public void onClick(int which) {
                //点了拍照，先检查权限
                if (!PermissionsUtil.hasPermission(UserInfoActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)) {
                  PermissionsUtil.permission(UserInfoActivity.this, getWindow().getDecorView(),
                      new PermissionListener() {
                        @Override public void onSucceed(int requestCode,
                            List<String> grantedPermissions) {
                          //执行权限通过后的操作
                          takePhoto();
                        }

                        @Override public void onFailed(int requestCode,
                            List<String> deniedPermissions) {
                          ToastUtil.show(UserInfoActivity.this, "请先获取权限");
                        }
                      }, Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE,
                      Manifest.permission.CAMERA);
                } else {
                  takePhoto();
                }
              }
            }).addSheetItem("相册", ActionSheetDialog.SheetItemColor.Blue,
            new ActionSheetDialog.OnSheetItemClickListener() {
              @Override
              public void onClick(int which) {
                //点了相册
                if (!PermissionsUtil.hasPermission(UserInfoActivity.this,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                  PermissionsUtil.permission(UserInfoActivity.this, getWindow().getDecorView(),
                      new PermissionListener() {
                        @Override public void onSucceed(int requestCode,
                            List<String> grantedPermissions) {
                          //执行权限通过后的操作
                          takeAlbum();
                        }

                        @Override public void onFailed(int requestCode,
                            List<String> deniedPermissions) {
                          ToastUtil.show(UserInfoActivity.this, "请先获取权限");
                        }
                      }, Manifest.permission.READ_EXTERNAL_STORAGE,
                      Manifest.permission.WRITE_EXTERNAL_STORAGE);
                } else {
                  takeAlbum();
                }
              }
            })
        .show();
  }

  /**
   * Only RESULT_OK results are routed by request code. RESULT_ERROR shows the crop-error toast
   * whatever the request was, and a cancel does nothing.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      if (requestCode == OPEN_CAMERA) {//裁剪相机图片
        // photoUri is set in takePhoto and kept across recreation through the saved instance
        // state.
        startCropActivity(photoUri);
      } else if (requestCode == CHOOSE_PHOTO) {//裁剪选择图片
        // An empty or null selection list is ignored silently; only the first URI is used, which
        // matches maxSelectable(1) in takeAlbum.
        if (null != Matisse.obtainResult(data) && Matisse.obtainResult(data).size() > 0) {
          Uri uri = Matisse.obtainResult(data).get(0);
          if (uri != null) {
            startCropActivity(uri);
          } else {
            ToastUtil.show(this, "无法剪切选择图片");
          }
        }
      } else if (requestCode == UCrop.REQUEST_CROP) {//结果处理
        // A crop result with no data intent is ignored without feedback.
        if (data != null) {
          LogUtil.d("裁剪头像图片");
          handleCropResult(data);
        }
      }
    } else if (resultCode == UCrop.RESULT_ERROR) {//失败
      ToastUtil.show(this, "裁剪出错，请重新拍照");
    }
  }

  //启动裁剪
  private void startCropActivity(Uri uri) {
    // Crops the source into mDestinationUri at a fixed 1:1 ratio inside PictureCropActivity; the
    // result returns through onActivityResult with UCrop.REQUEST_CROP.
    UCrop.of(uri, mDestinationUri)
        .withTargetActivity(PictureCropActivity.class)
        .withAspectRatio(1, 1)
        .start(UserInfoActivity.this);
  }

  /**
   * Turns the cropped output URI into a file-system path with GlobalUtil.getPath, because the
   * upload builds its request body from a File.
   */
  private void handleCropResult(Intent result) {
    final Uri resultUri = UCrop.getOutput(result);
    if (null != resultUri) {
      String path = GlobalUtil.getPath(this, resultUri);
      upgradeUserHeaderImage(new File(path));
    } else {
      ToastUtil.show(this, "无法剪切选择图片");
    }
  }

  /**
   * Uses a fixed temp.jpg in the external cache, deleting any leftover from an earlier shot so the
   * camera writes a fresh file.
   */
  public void takePhoto() {
    //创建File 对象用于存储照相的照片
    File outputImage = new File(getExternalCacheDir(), "temp.jpg");
    if (outputImage.exists()) {
      outputImage.delete();
    } else {
      try {
        outputImage.createNewFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
    }

    //7.0以上的权限处理
    if (Build.VERSION.SDK_INT >= 24) {
      photoUri = FileProvider.getUriForFile(this, "com.melrevik.mjtt_an_pro.fileProvider",
          outputImage);
    } else {
      photoUri = Uri.fromFile(outputImage);
    }
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //把照片输出为file
    intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
    startActivityForResult(intent, OPEN_CAMERA);
  }

  /**
   * Opens the picker for images only, allows a single pick, and returns through CHOOSE_PHOTO.
   */
  public void takeAlbum() {
    //从相册中选择一张图片
    Matisse.from(this)
        .choose(MimeType.ofImage())
        .theme(R.style.Matisse_Dracula)
        .imageEngine(new GlideEngine())
        .countable(true)
        .maxSelectable(1)
        .autoHideToolbarOnSingleTap(true)
        .thumbnailScale(0.85f)
        .forResult(CHOOSE_PHOTO);
  }

  /**
   * Sends a multipart map with the push registration id as a text/plain devicetoken part and, when
   * a file is given, the image part.
   */
  private void upgradeUserHeaderImage(File file) {
    RequestBody requestBody = RequestBody.create(MediaType.parse("text/plain"),
        PushAgent.getInstance(this).getRegistrationId());
    Map<String, RequestBody> map = new HashMap<>();
    map.put("devicetoken", requestBody);
    if (file != null) {
      RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
      try {
        // The map key smuggles a filename into the part header: Retrofit writes form-data;
        // name="KEY", so a file named cropImage.jpeg yields name="avatar";
        // filename="cropImage.jpeg". If encoding fails, the request still goes out without the
        // avatar part.
        map.put("avatar\"; filename=\"" + URLEncoder.encode(file.getName(), "utf-8"), body);
      } catch (IOException e) {
        LogUtil.d("", e);
      }
    }
    APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
        .updateUserAvatar(map)
        .enqueue(new Callback<ResponseBody>() {
          @Override
          public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            // An unsuccessful HTTP status shows a failure toast here. Only a transport failure
            // reaches onFailure.
            if (response.isSuccessful()) {
              // The upload response body is not read; the new avatar URL comes from a fresh
              // profile fetch.
              updateUser();
            } else {
              ToastUtil.show(UserInfoActivity.this, "更新资料失败");
            }
          }

          @Override
          public void onFailure(Call<ResponseBody> call, Throwable t) {
            Log.e("更新头像出错", "更新头像出错：" + t.toString());
            ToastUtil.show(UserInfoActivity.this, "更新资料失败");
          }
        });
  }

  /**
   * Reloads the profile by numeric user id and copies the avatar, points and balance into
   * application state, then persists the model.
   */
  private void updateUser() {
    int userId = BaseApplication.getInstance().getModel().getId();
    APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
        .getPersonal("" + userId)
        .enqueue(new Callback<UserModelDetail>() {
          @Override
          public void onResponse(Call<UserModelDetail> call, Response<UserModelDetail> response) {
            LogUtil.d("刷新信息token = " + BaseApplication.getInstance().getModel().getToken());
            if (response.isSuccessful()) {
              String avatar = response.body().getAvatar();
              // A null avatar or the literal string "null" skips the image reload, but the value
              // is still stored in the model below.
              if (avatar != null && !"null".equals(avatar)) {
                // Loads through the application context rather than the activity, so it does not
                // depend on this activity's lifecycle.
                Glide.with(getApplicationContext())
                    .load(avatar)
                    .fitCenter()
                    .into(mIvShowImg);
              }
              UserModel userModel = BaseApplication.getInstance().getModel();
              userModel.setAvatar(avatar);
              BaseApplication.getInstance().setQaPoint(response.body().getPoint());
              BaseApplication.getInstance().setQaBalance(response.body().getBalance());
              BaseApplication.getInstance().setModel(userModel);
              SharePreUtil.getInstance().saveObject("key_user_model", userModel);
            }
          }

          @Override
          public void onFailure(Call<UserModelDetail> call, Throwable t) {
            ToastUtil.show(UserInfoActivity.this, t.getMessage());
          }
        });
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Mirrors the back button: reports RESULT_OK and finishes, then still passes the key to the
    // default handler.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      setResult(RESULT_OK);
      finish();
    }
    return super.onKeyDown(keyCode, event);
  }
}
