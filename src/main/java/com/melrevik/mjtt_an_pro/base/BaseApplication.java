/*
 * Holds app-wide state in one Application object reached through the static instance, which
 * onCreate assigns, so getInstance returns null before onCreate has run. onCreate also prepares
 * preferences and xUtils, installs the crash handler, sizes a bitmap memory cache and restores the
 * saved user. The public fields and getter/setter pairs are shared slots that screens write and
 * read; nothing here checks or copies what they hold.
 */
package com.melrevik.mjtt_an_pro.base;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.util.LruCache;

import com.melrevik.mjtt_an_pro.entity.ContinentEntity;
import com.melrevik.mjtt_an_pro.response.InvitationActivityEntity;
import com.melrevik.mjtt_an_pro.entity.OfflineFileEntity;
import com.melrevik.mjtt_an_pro.entity.RecommendSearchEntity;
import com.melrevik.mjtt_an_pro.musicservice.NewMusicService;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.UserModel;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.umeng.commonsdk.UMConfigure;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: a singleton that holds the signed-in user, the playing state, the current
 * location and the values the screens hand each other.
 */
public class BaseApplication extends Application {

    public static BaseApplication instance;

    public Bundle lastBundle;
    public String mSearchImgPath;
    public String mSearchNamplatePaht;
    public String mCityId;
    public Class<?> homeBaseClass;
    public String mPayTradeId;
    public boolean mCityRouteSelfGuide;
    public long mRecognitionName;
    public boolean mSceneSelfGuide;
    public String mAlbumFilePath;
    public long mNameplateName;
    public String mNameplateAlbumFilePath;
    public InvitationActivityEntity mInvitationActivityInfo;
    public long savehisTime;
    public boolean mInReview;
    public boolean mPlayModeLoop;
    public boolean homeFromMain;
    public int mUnlockType;
    public String mSaleCode;
    public boolean mReward;
    public String paymentId;
    public String payerID;
    public int mOpenPlayPageTimes;
    public String cityId;
    public int qaAcid;
    public boolean mInvitationEntry;
    public List<ContinentEntity> mContinentList;
    public int mLetterSize;
    public String mUnlockSuccessDialogImg;
    public boolean mNeedConfirmPayResult;
    public boolean mShowWifiDialog;
    public String mCurrentCity;
    public String mLastPlaySceneId;
    public int qaSetAcid;
    public int loginState;
    public int playResult;
    public String mCurrentSceneId;
    public List<OfflineFileEntity> mTempNeedList;
    public boolean mHadWithdraw;
    public int qaType;
    public boolean initXiaomiSdk;
    public int downloadType;
    public boolean mCanDownload;
    public MusicResponse musicResponse;
    public RecommendSearchEntity mRecommendSearch;
    public String mLastNearScene;
    public String scenId;
    public int mNetworkType;
    public boolean mNetworkConnectStatus;

    /**
     * Restored from preferences in onCreate, so it is not null afterwards unless setModel is given
     * null.
     */
    private UserModel model;
    /**
     * Null until a caller hands the service in through setMusicService.
     */
    private NewMusicService musicService;
    /**
     * Starts as an empty list, so getPlayList returns null only after setPlayList was given null.
     */
    private List<MusicResponse> playList = new ArrayList<>();
    private int unlockEntry;
    private double latitude;
    private double longitude;
    private int programIndex;
    private int programSize;
    private String programIndexDua;
    private int qaPoint;
    private boolean artificialNew;
    private String mMapCurrentCity;
    private boolean mOldPlayStatus;
    private String mPayPresentedCode;
    private String lastPlayAudioInfo;
    private boolean inChina;
    /**
     * Created in onCreate; the bitmap helpers below depend on it existing.
     */
    private LruCache<String, Bitmap> mMemoryCache;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before any setup step, so getInstance already returns this object while those
        // steps run.
        instance = this;
        // Preferences are initialized before the saved user is read from them at the end of this
        // method.
        SharePreUtil.getInstance().init(this);
        x.Ext.init(this);
        // an uncaught error shows CrashActivity, which lets the user close or restart the app
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> CrashActivity.start(this, Log.getStackTraceString(e)));
        // Capacity is one eighth of the heap limit, in KiB: with a 256 MiB limit, 268435456 / 1024
        // / 8 = 32768 KiB. sizeOf must count in the same unit for the limit to hold.
        mMemoryCache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 1024 / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Integer division rounds down, so a bitmap smaller than 1024 bytes counts as 0
                // KiB toward the limit.
                return bitmap.getByteCount() / 1024;
            }
        };
        // the signed-in user as the last login saved it
        model = SharePreUtil.getInstance().getObject("key_user_model", UserModel.class);
        // When nothing is stored under the key, an empty model stands in so getModel does not
        // return null.
        if (model == null) {
            model = new UserModel();
        }
    }

    /** Starts the analytics and push SDKs; WelcomeActivity calls it once the agreement is accepted. */
    public void initThree2(boolean restart) {
        // Skips setup when UMConfigure reports it is already initialized, so a second call does
        // not register push again.
        if (!UMConfigure.getInitStatus()) {
            new UmInitConfig().UMinit(this);
        }
    }

    /** Called by the main screen at its start; the password-reset code is sent from its own screens. */
    public void sendFindPwdAuthCode() {
    }

    public UserModel getModel() {
        return model;
    }

    public void setModel(UserModel model) {
        this.model = model;
    }

    public NewMusicService getMusicService() {
        return musicService;
    }

    public void setMusicService(NewMusicService musicService) {
        this.musicService = musicService;
    }

    public List<MusicResponse> getPlayList() {
        return playList;
    }

    public void setPlayList(List<MusicResponse> playList) {
        this.playList = playList;
    }

    public int getUnlockEntry() {
        return unlockEntry;
    }

    public void setUnlockEntry(int unlockEntry) {
        this.unlockEntry = unlockEntry;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    /** The store's review flag, which the server reports (getIsReview). */
    public boolean isMiInReview() {
        return mInReview;
    }

    public MusicResponse getMusicResponse() {
        return musicResponse;
    }

    public void setMusicResponse(MusicResponse musicResponse) {
        this.musicResponse = musicResponse;
    }

    public int getProgramIndex() {
        return programIndex;
    }

    public void setProgramIndex(int programIndex) {
        this.programIndex = programIndex;
    }

    public int getProgramSize() {
        return programSize;
    }

    public void setProgramSize(int programSize) {
        this.programSize = programSize;
    }

    public void setProgramIndexDua(String programIndexDua) {
        this.programIndexDua = programIndexDua;
    }

    public int getQaPoint() {
        return qaPoint;
    }

    public void setQaPoint(int qaPoint) {
        this.qaPoint = qaPoint;
    }

    /** The user's coin balance, as the server last reported it. */
    public void setQaBalance(int balance) {
        // Writes into the current user model, not a field here; a later setModel call replaces the
        // model and with it this balance.
        model.setBalance(balance);
    }

    public void setArtificialNew(boolean artificialNew) {
        this.artificialNew = artificialNew;
    }

    public String getmMapCurrentCity() {
        return mMapCurrentCity;
    }

    public void setmMapCurrentCity(String mMapCurrentCity) {
        this.mMapCurrentCity = mMapCurrentCity;
    }

    public boolean ismOldPlayStatus() {
        return mOldPlayStatus;
    }

    public void setmOldPlayStatus(boolean mOldPlayStatus) {
        this.mOldPlayStatus = mOldPlayStatus;
    }

    public void setmPayPresentedCode(String mPayPresentedCode) {
        this.mPayPresentedCode = mPayPresentedCode;
    }

    public String getLastPlayAudioInfo() {
        return lastPlayAudioInfo;
    }

    public void setLastPlayAudioInfo(String lastPlayAudioInfo) {
        this.lastPlayAudioInfo = lastPlayAudioInfo;
    }

    public void setInChina(boolean inChina) {
        this.inChina = inChina;
    }

    public Bitmap getBitmapFromMemCache(String key) {
        // Returns null for a key that was never stored or has been evicted.
        return mMemoryCache.get(key);
    }

    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        // Only the first bitmap stored under a key is kept; later puts with the same key are
        // ignored until that entry is evicted or removeBitmap empties the cache.
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }
    }

    public void removeBitmap() {
        // Empties the whole cache, not a single entry.
        mMemoryCache.evictAll();
    }
}
