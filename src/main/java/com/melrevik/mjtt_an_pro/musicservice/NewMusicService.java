/*
 * Plays a shared play list of audio guide items with an ExoPlayer inside an Android service, and
 * keeps a custom notification and registered listeners in step with playback. A play request picks
 * an index in the list that BaseApplication holds, rebuilds one MediaSource per item and prepares
 * only the one at mPlayingPosition. An index past either end of the list instead asks the server
 * for the neighbouring scenic spot in the same city, loads its child spots ordered by floor, hands
 * them to PlayAudioUtils and rebuilds the sources. ComponentListener reacts to player state: at
 * the end of a track it advances, hands off to radio code or rewinds; once ready it refreshes the
 * notification and the current item; on every change it informs listeners and drives TimerUtil.
 * Each item that starts playing also has its listen count, listen history and recent-history
 * entries recorded, remotely or in the local database.
 */
package com.melrevik.mjtt_an_pro.musicservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.api.APIUtil;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.BaseReslutDataResponse;
import com.melrevik.mjtt_an_pro.entity.FloorManager;
import com.melrevik.mjtt_an_pro.entity.HisEntity;
import com.melrevik.mjtt_an_pro.entity.ListenHistoryInfo;
import com.melrevik.mjtt_an_pro.events.PlayAnotherSceneNeedEvent;
import com.melrevik.mjtt_an_pro.events.PlayRadioOnextEvent;
import com.melrevik.mjtt_an_pro.response.BaseStrDataResponse;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.MainTabActivity;
import com.melrevik.mjtt_an_pro.util.NetUtils;
import com.melrevik.mjtt_an_pro.util.PlayAudioUtils;
import com.melrevik.mjtt_an_pro.util.SharePreUtil;
import com.melrevik.mjtt_an_pro.util.TimerUtil;
import com.melrevik.mjtt_an_pro.util.Utils;
import com.melrevik.mjtt_an_pro.util.Xutil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewMusicService extends Service {
    /**
     * Built once by initPlayer and reused for every later track; null until the first play request
     * reaches setPlayList.
     */
    public SimpleExoPlayer mPlayer;
    private DefaultTrackSelector selector;
    /**
     * Shared by every service instance; null whenever no listener is registered, which is what the
     * notify methods test for.
     */
    private static List<OnPlayingMusicListener> list;
    private DataSource.Factory dataSourceFactory;
    private ExtractorsFactory extractorsFactory;
    private MediaSourceEventListener listener;
    private ComponentListener componentListener;
    /**
     * Holds one source per play list entry at the same index; an entry stays null when that item
     * has no audio address, and the whole array is rebuilt by each setPlayList call.
     */
    public MediaSource[] mediaSourceArray;
    /**
     * Only ever holds one of the three constants below, so the exact float comparisons in
     * updateSpeed always match.
     */
    public float mSpeed = 1.0f;
    public static final float SPEED_1 = 1.0f;
    public static final float SPEED_1_2 = 1.2f;
    public static final float SPEED_1_4 = 1.4f;
    private PlaybackParameters mPlaybackParameters;
    /**
     * Item reported to listeners, set by setCurrentPlayEntity once the player reaches the ready
     * state; it is null until that first happens.
     */
    private MusicResponse response;
    public int mPlayingPosition = 0;
    /**
     * Set by play(int, boolean) and kept for later play(int) calls; when true, the end of a track
     * posts PlayRadioOnextEvent for the next program instead of advancing inside this service.
     */
    private boolean isPro = false;
    /**
     * Time in milliseconds of the last automatic track change that onPositionDiscontinuity
     * accepted, used to ignore a second one within 1000 ms.
     */
    private long lastUPTime = 0;//上一条数据时间

    /**
     * Adds a listener once; a listener already present by equals is not added again, so it is
     * never called twice per event.
     */
    public static void addListener(OnPlayingMusicListener listener1) {
        if (list == null) {
            list = new ArrayList<>();
        }
        if (!list.contains(listener1)) {
            list.add(listener1);
        }
    }

    /**
     * Drops the list entirely when the last listener leaves, so notify methods return at once
     * instead of iterating an empty list.
     */
    public static void removeListener(OnPlayingMusicListener listener1) {
        if (list == null) {
            return;
        }
        if (!list.isEmpty() && list.contains(listener1)) {
            list.remove(listener1);
        }
        if (list.isEmpty()) {
            list = null;
        }
    }

    /**
     * On the first call creates the player with the current speed, plus the extractor and data
     * source factories that setPlayList needs; on later calls it only re-registers
     * componentListener.
     */
    private void initPlayer() {
        if (componentListener == null) {
            componentListener = new ComponentListener();
        }

        if (mPlayer == null) {
            if (selector == null) {
                selector = new DefaultTrackSelector();
            }
            mPlayer = new SimpleExoPlayer.Builder(this).setTrackSelector(selector).build();

            if (mPlaybackParameters == null) {
                mPlaybackParameters = new PlaybackParameters(mSpeed, 1.0f);
            }
            mPlayer.setPlaybackParameters(mPlaybackParameters);

            if (extractorsFactory == null) {
                extractorsFactory = new DefaultExtractorsFactory();
            }

            if (dataSourceFactory == null) {
                dataSourceFactory = new DefaultDataSourceFactory(this,
                        Util.getUserAgent(this, getString(R.string.app_name)));
            }
            if (listener == null) {
                listener = new MediaSourceEventListener() {
                    @Override
                    public void onLoadError(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {
                        Log.d("player", "加载失败："+ error.getMessage());
                    }
                };
            }
        } else {
            // Removing before the add below keeps componentListener registered only once,
            // otherwise each setPlayList call would add another copy and every callback would run
            // several times.
            mPlayer.removeListener(componentListener);
        }
        // Repeat is off because advancing to the next item is done by ComponentListener itself,
        // one prepared source at a time.
        mPlayer.setRepeatMode(Player.REPEAT_MODE_OFF);
        mPlayer.setShuffleModeEnabled(false);
        mPlayer.addListener(componentListener);
    }

    /**
     * 更新播放倍数
     */
    public void updateSpeed() {
        if (mSpeed == SPEED_1) {
            mSpeed = SPEED_1_2;
        } else if (mSpeed == SPEED_1_2) {
            mSpeed = SPEED_1_4;
        } else if (mSpeed == SPEED_1_4) {
            mSpeed = SPEED_1;
        }
        // The change is applied with playback paused, and playback is resumed afterwards even if
        // it had been paused before the call.
        mPlayer.setPlayWhenReady(false);
        mPlaybackParameters = new PlaybackParameters(mSpeed, 1f);
        mPlayer.setPlaybackParameters(mPlaybackParameters);
        mPlayer.setPlayWhenReady(true);
    }

    /**
     * Rebuilds the source array from the whole play list but prepares only the item at
     * mPlayingPosition; the other entries are prepared later by ComponentListener when a track
     * ends. mPlayingPosition must lie inside the list, which play checks before calling.
     */
    private void setPlayList() {
        initPlayer();
        List<MusicResponse> playList = BaseApplication.getInstance().getPlayList();
        mediaSourceArray = new MediaSource[playList.size()];
        for (int i = 0; i < playList.size(); i++) {
            String audioInfo = playList.get(i).getAudioInfo();
            // Items with an empty audio address get no source, so their array slot stays null and
            // nothing is prepared for them.
            if (!TextUtils.isEmpty(audioInfo)) {
                MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                        .createMediaSource(MediaItem.fromUri(Uri.parse(audioInfo)));
                mediaSourceArray[i] = mediaSource;
            }
        }
        if (mediaSourceArray != null) {
            MediaSource mediaSource = mediaSourceArray[mPlayingPosition];
            if (mediaSource != null) {
                // Preparing replaces whatever source was loaded before and, with playWhenReady
                // set, starts the new item at once.
                mPlayer.prepare(mediaSource);
                mPlayer.setShuffleModeEnabled(false);
                mPlayer.setPlayWhenReady(true);
            }
        }

    }

    /**
     * Records that the item at position was played: listen count, listen history, and the recent
     * play and view entries stored per music type. A position past the end returns silently, for
     * example size 3 and position 3 gives 2 < 3.
     */
    public static void uploadListenInfo(int position) {
        if (BaseApplication.getInstance().getPlayList().size() - 1 < position) {
            return;
        }
        MusicResponse response = BaseApplication.getInstance().getPlayList().get(position);
        addListenCount(response);
        addListenHistory(response);
        //增加收听场景
        if (response.getMusic_type() == 0) {
            SharePreUtil.getInstance().putHisScPlayEntity(new HisEntity(response, 0));
            SharePreUtil.getInstance().putHisScLookEntity(new HisEntity(response, 2));
        } else if (response.getMusic_type() == 1) {
            SharePreUtil.getInstance().putHisTjPlayEntity(new HisEntity(response, 1));
            SharePreUtil.getInstance().putHisTjLookEntity(new HisEntity(response, 3));
        }
    }

    /**
     * Type 0 posts a JSON body with scene_id, with user_id only when logged in and sub_scene_id
     * only when audioType is 1, for example {"user_id":7,"sub_scene_id":12,"scene_id":3}; type 1
     * calls the radio count by item id; any other type sends nothing. Responses are ignored.
     */
    private static void addListenCount(MusicResponse response) {
        if (response != null) {
            if (response.getMusic_type() == 0) {
                try {
                    JSONObject object = new JSONObject();
                    if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        object.put("user_id", BaseApplication.getInstance().getModel().getId());
                    }
                    if (response.getAudioType() == 1) {
                        object.put("sub_scene_id", response.getId());
                    }
                    object.put("scene_id", response.getScen_id());
                    APIUtil.getApi().addListenCount(Utils.jsonStr2RequestBody(object.toString())).enqueue(new Callback<BaseStrDataResponse>() {
                        @Override
                        public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {

                        }

                        @Override
                        public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {

                        }
                    });
                } catch (JSONException e) {
                    LogUtil.d("", e);
                }
            } else if (response.getMusic_type() == 1) {
                //增加收听计数
                APIUtil.getApi().uploadRadioPlayCount(response.getId()).enqueue(new Callback<BaseStrDataResponse>() {
                    @Override
                    public void onResponse(Call<BaseStrDataResponse> call, Response<BaseStrDataResponse> response) {

                    }

                    @Override
                    public void onFailure(Call<BaseStrDataResponse> call, Throwable t) {

                    }
                });
            }
        }
    }

    /**
     * When online and logged in, uploads a one-entry history array; otherwise writes the entry to
     * the local database marked as not uploaded.
     */
    private static void addListenHistory(MusicResponse currentResponse) {
        if (currentResponse != null) {
            if (NetUtils.getNetUtilsIntance().isConnected() && SharePreUtil.getInstance().getBoolean("key_is_login")) {
                try {
                    JSONObject object = new JSONObject();
                    JSONArray data = new JSONArray();
                    JSONObject history = new JSONObject();
                    history.put("listen_id", currentResponse.getId());
                    history.put("listen_name", currentResponse.getName());
                    // is_subscene is true only for audioType 1, the same test addListenCount uses
                    // for sub_scene_id.
                    history.put("is_subscene", currentResponse.getAudioType() == 1);
                    data.put(history);
                    object.put("data", data);
                    APIUtil.getApi(BaseApplication.getInstance().getModel().getToken())
                            .addListenerHistory(Utils.jsonStr2RequestBody(object.toString())).enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            LogUtil.d("上传收听历史：" + currentResponse.getName());
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {
                            Utils.dealwithFailThrowable(BaseApplication.getInstance(), t);
                        }
                    });
                } catch (JSONException e) {
                    LogUtil.d("", e);
                }
            } else {
                ListenHistoryInfo info = new ListenHistoryInfo();
                info.listen_name = currentResponse.getName();
                info.is_subscene = currentResponse.getAudioType() == 1;
                info.listen_id = currentResponse.getId();
                info.scene_en = currentResponse.getScen_name_en();
                info.scene_name = currentResponse.getScen_name();
                info.city_name = currentResponse.getCityName();
                info.visit_time = Utils.getNowTimeStr();
                info.have_upload = false;
                //只保留一份相同场景，或音频的数据，后面的替换前面的
                WhereBuilder whereBuilder = WhereBuilder.b("listen_name", "=", info.listen_name).and("listen_id", "=", info.listen_id);
                try {
                    if (SharePreUtil.getInstance().getBoolean("key_is_login")) {
                        info.user_id = BaseApplication.getInstance().getModel().getId();
                    } else {
                        // Records written while not logged in share the user id -101.
                        info.user_id = -101;
                    }
                    Xutil.getInstance().delete(ListenHistoryInfo.class, whereBuilder.and("user_id", "=", info.user_id));
                    Xutil.getInstance().save(info);
                    LogUtil.d("save 收听历史");
                } catch (DbException e) {
                    LogUtil.d("", e);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers this instance with BaseApplication, which is how static and outside code,
        // including ComponentListener, reaches the running service.
        BaseApplication.getInstance().setMusicService(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Each bind returns a new binder, and every binder hands back this same service instance.
        return new PlayBinder();
    }

    public class PlayBinder extends Binder {//外部可以调用该方法获得MusicService实例

        public NewMusicService getService() {
            return NewMusicService.this;
        }
    }

    /**
     * Sends an action to the service through startService, where onStartCommand dispatches it.
     */
    public static void startCommand(Context context, String com) {
        Intent intent = new Intent(context, NewMusicService.class);
        intent.setAction(com);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing intent or action does nothing; an unknown action also falls through the switch
        // below untouched.
        if (intent == null || intent.getAction() == null) {
            return START_STICKY;
        }
        String action = intent.getAction();
        switch (action) {
            case ACTION_MEDIA_PLAY_PAUSE:
                playPause();
                break;
            case ACTION_MEDIA_LAST:
                last();
                break;
            case ACTION_MEDIA_NEXT:
                next();
                break;
        }
        return START_STICKY;//使用START_STICKY,服务再系统资源不足时，再资源足够时，会自动重启
    }

    /**
     * Sets radio program mode before playing; the mode stays set for later play(int) calls such as
     * next and last.
     */
    public void play(int positon, boolean auto) {
        isPro = auto;
        play(positon);
    }

    /**
     * An index inside the list plays that item; an index past either end asks for the neighbouring
     * scene. For a list of 5, next at index 4 calls play(5) and takes the second path.
     */
    public void play(int positon) {
        LogUtil.d("positon = " + positon);
        if (BaseApplication.getInstance().getPlayList().isEmpty()) {
            return;
        }
        if (positon >= 0 && positon < BaseApplication.getInstance().getPlayList().size()) {
            mPlayingPosition = positon;
            if (BaseApplication.getInstance().getPlayList().size() == 0) {
                return;
            }
            // Playback is already started here, so a locked item below is prepared and then
            // paused, not skipped.
            setPlayList();
            uploadListenInfo(mPlayingPosition);
            MusicResponse response = BaseApplication.getInstance().getPlayList().get(mPlayingPosition);
            if (response != null) {
                // A locked item that is not a free trial is paused and listeners are told it is
                // not playing.
                if (Utils.isSceneLocked(response.isSceneLockStatus(), response.getCityId(),
                        response.getScen_id(), response.getCountryId()) && !response.isFreeTrial()) {
                    stopPlay();
                    return;
                }
            }
            // Returning keeps the in-range index; the reset at the end applies only to the
            // neighbour-scene path.
            return;
        } else {
            // Guests cannot move to another scene, so the UI is told with event type 1 instead.
            if (!SharePreUtil.getInstance().getBoolean("key_is_login")) {
                EventBus.getDefault().post(new PlayAnotherSceneNeedEvent(1));
                return;
            }
            // getWillPlayScene reads the current item synchronously, before the index reset below,
            // so it looks up the neighbour of the scene still playing; a negative index means the
            // previous scene.
            getWillPlayScene(positon < 0, new OnLoadWillPlaySceneListener() {
                @Override
                public void onGetScene(ScenicSpotResponse sceneResponse) {
                    if (Utils.isSceneLocked(sceneResponse.getIs_locked(), sceneResponse.getCity(),
                            sceneResponse.getId(), sceneResponse.getCountry())) {
                        // A locked neighbour is passed to the UI with event type 2 when it has
                        // zero or more sub scenes; a locked one with a negative count triggers
                        // nothing.
                        if (sceneResponse.getSubscenes() >= 0) {
                            EventBus.getDefault().post(new PlayAnotherSceneNeedEvent(2, sceneResponse));
                            return;
                        }
                    } else {
                        getChildList(sceneResponse);
                    }
                }

                @Override
                public void onNoScene(String message) {
                    LogUtil.d("未能获取到下一个播放景点信息的原因：" + message);
                }
            });
        }
        // With loop mode and a positive index the position returns to the last valid item, for
        // example play(5) on a list of 5 leaves 4; otherwise it goes to 0.
        if (positon > 0 && BaseApplication.getInstance().mPlayModeLoop) {
            mPlayingPosition = positon - 1;
        } else {
            mPlayingPosition = 0;
        }
    }

    /**
     * Finds the current scene's index in the city's full spot list and reports the one before or
     * after it. For spots A, B, C with B current: index 1, previous gives A, next gives C. If the
     * scene is not found the index equals the list size, so previous gives the last spot and next
     * reports none.
     */
    public void getWillPlayScene(boolean isLast, OnLoadWillPlaySceneListener listener) {
        MusicResponse response = BaseApplication.getInstance().getPlayList().get(mPlayingPosition);
        if (response == null) {
            return;
        }
        String cityId = response.getCityId();
        // Without a usable city id, including the literal text "null", neither callback is ever
        // called.
        if (TextUtils.isEmpty(cityId) || TextUtils.equals(cityId, "null")) {
            return;
        }
        APIUtil.getApi().getScenicSpotList(cityId, getRequestParams()).enqueue(new Callback<BaseReslutDataResponse<ScenicSpotResponse>>() {
            @Override
            public void onResponse(Call<BaseReslutDataResponse<ScenicSpotResponse>> call, Response<BaseReslutDataResponse<ScenicSpotResponse>> spotListResponse) {
                // An unsuccessful HTTP response also calls neither callback; only a network
                // failure reaches onNoScene through onFailure.
                if (spotListResponse.isSuccessful() && spotListResponse.body() != null) {
                    LogUtil.d("连续播放获取下一个要播放的景点");
                    List<ScenicSpotResponse> results = spotListResponse.body().getResults();
                    if (results != null && results.size() > 0) {
                        int index = 0;
                        for (ScenicSpotResponse scenicSpotResponse : results) {
                            LogUtil.d("for ing");
                            if (TextUtils.equals(scenicSpotResponse.getId(), response.getScen_id())) {
                                break;
                            } else {
                                index++;
                            }
                        }
                        if (isLast) {
                            if (index > 0) {
                                listener.onGetScene(results.get(index - 1));
                            } else {
                                listener.onNoScene("第一个景点了");
                            }
                        } else {
                            if (results.size() > index + 1) {
                                listener.onGetScene(results.get(index + 1));
                            } else {
                                listener.onNoScene("最后一个景点了");
                            }
                        }
                    } else {
                        listener.onNoScene("景点列表为空");
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseReslutDataResponse<ScenicSpotResponse>> call, Throwable t) {
                listener.onNoScene("未获取到景点列表数据");
            }
        });
    }

    public interface OnLoadWillPlaySceneListener {
        void onGetScene(ScenicSpotResponse response);

        void onNoScene(String message);
    }

    /**
     * Asks for page 1 with a page size of 9999 and ordering -sort, so one request is expected to
     * return the whole list.
     */
    private Map<String, Object> getRequestParams() {
        Map<String, Object> map = new HashMap<>();
        map.put("page", "1");
        map.put("ordering", "-sort");
        map.put("page_size", "9999");
        return map;
    }

    /**
     * Loads the child spots of the chosen scene, orders them by floor, passes them to
     * PlayAudioUtils starting at index 0, then rebuilds and plays the sources from the play list
     * at mPlayingPosition. Failures and a null result list are ignored.
     */
    private void getChildList(ScenicSpotResponse response) {
        APIUtil.getApi().getChildScenicList(response.getId(), getRequestParams())
                .enqueue(new Callback<BaseReslutDataResponse<ChildScenicSpotResponse>>() {
                    @Override
                    public void onResponse(Call<BaseReslutDataResponse<ChildScenicSpotResponse>> call, Response<BaseReslutDataResponse<ChildScenicSpotResponse>> childListResponse) {
                        if (childListResponse.isSuccessful() && childListResponse.body() != null) {
                            LogUtil.d("连续播放获取下一个要播放的景点的子景点列表");
                            List<ChildScenicSpotResponse> list = childListResponse.body().getResults();
                            if (list != null) {
                                PlayAudioUtils.playChildSceneListAudio(
                                        null, dealWithLayered(list), response, 0, false);
                                setPlayList();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseReslutDataResponse<ChildScenicSpotResponse>> call, Throwable t) {

                    }
                });
    }

    /**
     * Groups children by floor name, keeping input order inside each group, and joins the groups
     * in ascending floor id. Example: a on F2 (id 2), b on F1 (id 1), c on F2 gives F1:[b],
     * F2:[a,c] and the result b, a, c.
     */
    private List<ChildScenicSpotResponse> dealWithLayered(List<ChildScenicSpotResponse> mChildList) {
        List<FloorManager> floor = new ArrayList<>();
        List<String> floorName = new ArrayList<>();
        Map<String, List<ChildScenicSpotResponse>> itemMap = new HashMap<>();
        if (mChildList != null && mChildList.size() > 0) {
            for (ChildScenicSpotResponse response : mChildList) {
                FloorManager manage = response.getFloor_manage();
                if (manage != null) {
                    List<ChildScenicSpotResponse> list = null;
                    // Only the first child seen on a floor adds its FloorManager to floor, so each
                    // floor name appears there once.
                    if (itemMap.containsKey(manage.floor_name)) {
                        list = itemMap.get(manage.floor_name);
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                        if (TextUtils.isEmpty(manage.floor_name)) {
                            // A floor with an empty or null name gets id 1000000, so the sort
                            // places it after every floor with a smaller id.
                            manage.id = 1000000;
                        }
                        floor.add(manage);
                    }
                    list.add(response);
                    itemMap.put(manage.floor_name, list);
                } else {
                    List<ChildScenicSpotResponse> list = null;
                    if (itemMap.containsKey("")) {
                        list = itemMap.get("");
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                    } else {
                        list = new ArrayList<>();
                    }
                    list.add(response);
                    itemMap.put("", list);
                }
            }
        }
        Collections.sort(floor, new Comparator<FloorManager>() {
            @Override
            public int compare(FloorManager o1, FloorManager o2) {
                return Integer.valueOf(o1.id).compareTo(Integer.valueOf(o2.id));
            }
        });
        if (floor.size() == 0) {
            floorName.add("");
        } else {
            for (FloorManager manager : floor) {
                floorName.add(manager.floor_name);
            }
        }

        List<ChildScenicSpotResponse> list = new ArrayList<>();
        if (floor.size() == 0) {
            // With no floor data at all the input list is returned in its original order.
            list.addAll(mChildList);
        } else {
            for (String sName : floorName) {
                list.addAll(itemMap.get(sName));
            }
        }
        return list;
    }

    /**
     * In the idle state, where the player has nothing prepared or has been stopped, it replays the
     * current index; otherwise it toggles play and pause. Listeners then get the resulting
     * playWhenReady.
     */
    public void playPause() {
        if (mPlayer != null) {
            if (mPlayer.getPlaybackState() == Player.STATE_IDLE) {
                //当前是播放后初次状态，防止被停止过播放，此次无法开始播放。这里除播放最后一条或最后一条音频不够播放重新触发播放
                play(mPlayingPosition);
            } else {
                mPlayer.setPlayWhenReady(!mPlayer.getPlayWhenReady());
            }
            notifyPlayStatus(mPlayer.getPlayWhenReady());
        }
    }

    /**
     * Only pauses; the prepared source and position stay, so playPause can resume from the same
     * place.
     */
    public void stopPlay() {
        if (mPlayer != null) {
            mPlayer.setPlayWhenReady(false);
            notifyPlayStatus(false);
        }
    }

    /**
     * The restart flag is set before the empty check, so it is set even when nothing is played.
     */
    public void last() {
        BaseApplication.getInstance().setArtificialNew(true);//人为从新开始
        if (BaseApplication.getInstance().getPlayList().isEmpty()) {
            return;
        }
        // From index 0 this calls play(-1), which takes the previous-scene path.
        play(mPlayingPosition - 1);//在播放列表里利用列表播，不够是再请求接口
    }

    public void next() {
        BaseApplication.getInstance().setArtificialNew(true);//人为从新开始
        if (BaseApplication.getInstance().getPlayList().isEmpty()) {
            return;
        }
        play(mPlayingPosition + 1);
    }

    /**
     * Handles notification button broadcasts; the button is read from the INTENT_CLICK_TAG extra,
     * and a missing extra defaults to 0, which matches no case.
     */
    class NotifyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(ACTION_BUTTON)) {//按钮的点击事件
                int buttonId = intent.getIntExtra(INTENT_CLICK_TAG, 0);
                switch (buttonId) {
                    case MUSIC_PLAY:
                        Notification notification = mBuilder.build();
                        notification.flags |= 2;
                        // Play, previous and next rebuild the notification in the playing layout,
                        // pause in the paused layout, then the matching playback method runs.
                        initNotify(BaseApplication.getInstance().getMusicResponse(), true);
                        mNotificationManager.notify(NOTIFICATION_ID, notification);
                        playPause();
                        break;
                    case MUSIC_PAUSE:
                        notification = mBuilder.build();
                        notification.flags |= 2;
                        initNotify(BaseApplication.getInstance().getMusicResponse(), false);
                        mNotificationManager.notify(NOTIFICATION_ID, notification);
                        playPause();
                        break;
                    case CLEAR_NOTIFY:
                        clearNotify(NOTIFICATION_ID);
                        break;
                    case PRE_PLAY:
                        notification = mBuilder.build();
                        notification.flags |= 2;
                        initNotify(BaseApplication.getInstance().getMusicResponse(), true);
                        mNotificationManager.notify(NOTIFICATION_ID, notification);
                        last();
                        break;
                    case NEXT_PLAY:
                        notification = mBuilder.build();
                        notification.flags |= 2;
                        initNotify(BaseApplication.getInstance().getMusicResponse(), true);
                        mNotificationManager.notify(NOTIFICATION_ID, notification);
                        next();
                        break;
                    case MUSIC_INTENT:
                        //跳转到当前正在播放界面
                        Intent mainIntent = new Intent(NewMusicService.this, MainTabActivity.class);
                        mainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(mainIntent);
                        break;
                }
            }
        }
    }

    /**
     * Passes the field response, the item last set when the player was ready, which is null before
     * the first ready state.
     */
    private void notifyPlayStatus(boolean play) {

        if (list == null) {
            return;
        }
        for (OnPlayingMusicListener listener : list) {
            listener.onPlayingMusic(play, response);
        }
    }

    private void notifyPlayUpdate() {
        if (list == null) {
            return;
        }
        for (OnPlayingMusicListener listener : list) {
            listener.onPlayUpdate(response);
        }
    }

    private void notifyCantPlay(String mess) {
        if (list == null) {
            return;
        }
        for (OnPlayingMusicListener listener : list) {
            listener.onCantPlay(mess);
        }
    }

    /**
     * Publishes the item at mPlayingPosition to BaseApplication, where the notification receiver
     * and the timer logic read it.
     */
    private void setCurrentPlayEntity() {
        LogUtil.d("index = " + mPlayingPosition);
        response = BaseApplication.getInstance().getPlayList().get(mPlayingPosition);
        BaseApplication.getInstance().setMusicResponse(response);
    }

    /**
     * 音乐播放监听器
     */
    private class ComponentListener implements Player.EventListener {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            LogUtil.d("onPlayerStateChanged（） playWhenReady = " + playWhenReady
                    + " ; playbackState = " + playbackState + " ; autoPlay = " + BaseApplication.getInstance().mPlayModeLoop);
            // Runs on the ended state or when mAutoNext was set, and clears mAutoNext afterwards
            // so a forced advance happens once.
            if (playbackState == Player.STATE_ENDED || mAutoNext) {
                LogUtil.d("index = " + mPlayingPosition + " ;array size = " + mediaSourceArray.length);
                // In radio mode with program size 5, position 3 posts event 4; position 4 falls
                // through to the loop rules.
                if (isPro && mPlayingPosition + 1 < BaseApplication.getInstance().getProgramSize()) {
                    EventBus.getDefault().post(new PlayRadioOnextEvent(mPlayingPosition + 1));
                } else if (BaseApplication.getInstance().mPlayModeLoop) {
                    // At the last item the track rewinds to 0 and pauses; otherwise the next item
                    // is checked first.
                    if (mPlayingPosition == mediaSourceArray.length - 1) {
                        mPlayer.seekTo(0L);
                        mPlayer.setPlayWhenReady(false);
                    } else {
                        // 下一条被锁定且不可试听时不自动切换
                        MusicResponse response = BaseApplication.getInstance().getPlayList().get(BaseApplication.getInstance().getMusicService().mPlayingPosition + 1);
                        // Advances only when the next item is null, unlocked or a free trial; a
                        // locked next item leaves playback ended where it is. The service is
                        // reached through BaseApplication, which onCreate set to this instance.
                        if (response == null || !Utils.isSceneLocked(response.isSceneLockStatus(), response.getCityId(),
                                response.getScen_id(), response.getCountryId()) || response.isFreeTrial()) {
                            mPlayingPosition++;
                            // A null source, from an item with no audio address, still advances
                            // the position and uploads listen info, but nothing is prepared.
                            if (mediaSourceArray[mPlayingPosition] != null) {
                                mPlayer.prepare(mediaSourceArray[mPlayingPosition]);
                                mPlayer.setPlayWhenReady(true);
                            }
                            uploadListenInfo(mPlayingPosition);
                        }
                    }
                } else {
                    // Without loop mode the track rewinds to the start and pauses.
                    mPlayer.seekTo(0L);
                    mPlayer.setPlayWhenReady(false);
                }
                mAutoNext = false;
            }
            // ExoPlayer numbers ready as 3 and ended as 4, so this runs in both states.
            // initService must come before initNotify, which needs the manager on Android 8 and
            // later, and setCurrentPlayEntity before it so the title shows the current item.
            if (playbackState >= Player.STATE_READY) {//准备播放、播放中的时候创建通知栏
                initService();
                initReceiver();
                setCurrentPlayEntity();
                initNotify(response, playWhenReady);
                Notification notification = mBuilder.build();
                notification.flags |= 2;
                mNotificationManager.notify(NOTIFICATION_ID, notification);
            }
            notifyPlayStatus(playWhenReady);
            // Only music type 0 drives the timer. A new id plus name restarts the timer when
            // playing, or stops it when paused, and is remembered; the same item only starts or
            // stops the timer when the play state differs from the stored one.
            MusicResponse response = BaseApplication.getInstance().getMusicResponse();
            if(response != null) {
                if (response.getMusic_type() == 0) {
                    String current = response.getId() + response.getName();
                    if (!TextUtils.equals(BaseApplication.getInstance().getLastPlayAudioInfo(), current)) {
                        if (playWhenReady) {
                            TimerUtil.newInstance().stopTimer();
                            TimerUtil.newInstance().startTimer();
                        } else {
                            TimerUtil.newInstance().stopTimer();
                        }
                        BaseApplication.getInstance().setLastPlayAudioInfo(current);
                    } else {
                        if (playWhenReady != BaseApplication.getInstance().ismOldPlayStatus()) {
                            if (playWhenReady) {
                                TimerUtil.newInstance().startTimer();//重新计时
                            } else {
                                TimerUtil.newInstance().stopTimer();
                            }
                        }
                    }
                    BaseApplication.getInstance().setmOldPlayStatus(playWhenReady);
                }
            }
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
            LogUtil.d("onRepeatModeChanged（）repeatMode = " + repeatMode);
        }

        @Override
        public void onPlayerError(ExoPlaybackException error) {
            LogUtil.d("onPlayerError（） error = " + error.getMessage());
            // Listeners get the player's error message; playback state itself is left as the
            // player set it.
            notifyCantPlay(error.getMessage());
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            LogUtil.d("onPositionDiscontinuity（） reason = " + reason);
            // An automatic transition more than 1000 ms after the last accepted one is accepted;
            // in radio mode with a next program in range it posts that program and returns without
            // an update. Every other case, including a second transition within 1000 ms, ends in
            // notifyPlayUpdate.
            if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION) {
                long upTime = System.currentTimeMillis();
                if(upTime - lastUPTime > 1000) {
                    lastUPTime = upTime;
                    if (isPro && mPlayingPosition + 1 < BaseApplication.getInstance().getProgramSize()) {
                        EventBus.getDefault().post(new PlayRadioOnextEvent(mPlayingPosition + 1));
                        return;
                    }
                }
            }
            notifyPlayUpdate();
        }
    }

    /**
     * Package-private; setting it true makes the next onPlayerStateChanged run the end-of-track
     * logic whatever the state.
     */
    boolean mAutoNext;

    /**
     * Fetches the system notification manager once into the static field; initNotify and
     * clearNotify rely on it being set.
     */
    public void initService() {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);
        }
    }

    public void clearNotify(int notifyId) {
        initService();
        mNotificationManager.cancel(notifyId);//删除一个特定的通知ID对应的通知
    }

    /**
     * On API 31 and later a PendingIntent must declare its mutability, so it is created immutable;
     * older versions replace extras of an existing match instead.
     */
    public int getPendingIntentFlags(){
        if(Build.VERSION.SDK_INT > 30){
            return PendingIntent.FLAG_IMMUTABLE;
        } else {
            return PendingIntent.FLAG_UPDATE_CURRENT;
        }
    }

    /**
     * Replaced by each initNotify call; the receiver and ComponentListener build the posted
     * notification from it.
     */
    public Notification.Builder mBuilder;

    /**
     * response must not be null because its name becomes the title. Every button uses the same
     * Intent with its extra rewritten, and each PendingIntent copies it at creation. The button
     * code is also the request code, which keeps the PendingIntents apart because their matching
     * ignores extras.
     */
    public void initNotify(MusicResponse response, boolean play) {
        RemoteViews views = new RemoteViews(getPackageName(), R.layout.custom_notify_layout);
        views.setTextViewText(R.id.title, response.getName());
        views.setViewVisibility(R.id.video_pause, View.VISIBLE);
        views.setViewVisibility(R.id.video_pause, View.VISIBLE);
        Intent intent = new Intent(ACTION_BUTTON);

        // While playing only the pause button shows, while paused only the play button.
        if (play) {
            views.setViewVisibility(R.id.video_pause, View.VISIBLE);
            views.setViewVisibility(R.id.video_play, View.GONE);
        } else {
            views.setViewVisibility(R.id.video_pause, View.GONE);
            views.setViewVisibility(R.id.video_play, View.VISIBLE);
        }
        intent.putExtra(INTENT_CLICK_TAG, MUSIC_PAUSE); //为Intent设置TAG，用于接收按钮点击消息时的判断
        PendingIntent intent_pause = PendingIntent.getBroadcast(this, MUSIC_PAUSE, intent, getPendingIntentFlags());
        views.setOnClickPendingIntent(R.id.video_pause, intent_pause); //为按钮1添加事件
        intent.putExtra(INTENT_CLICK_TAG, MUSIC_PLAY); //为Intent设置TAG，用于接收按钮点击消息时的判断
        PendingIntent intent_play = PendingIntent.getBroadcast(this, MUSIC_PLAY, intent, getPendingIntentFlags());
        views.setOnClickPendingIntent(R.id.video_play, intent_play); //为按钮2添加事件
        intent.putExtra(INTENT_CLICK_TAG, PRE_PLAY); //为Intent设置TAG，用于接收按钮点击消息时的判断
        PendingIntent intent_pre = PendingIntent.getBroadcast(this, PRE_PLAY, intent, getPendingIntentFlags());
        views.setOnClickPendingIntent(R.id.video_previous, intent_pre); //为按钮3添加事件
        intent.putExtra(INTENT_CLICK_TAG, NEXT_PLAY); //为Intent设置TAG，用于接收按钮点击消息时的判断
        PendingIntent intent_next = PendingIntent.getBroadcast(this, NEXT_PLAY, intent, getPendingIntentFlags());
        views.setOnClickPendingIntent(R.id.video_next, intent_next); //为按钮4添加事件

        //start 启动应用
        Intent startSY = new Intent(getApplicationContext(), MainTabActivity.class);
        startSY.addCategory(Intent.CATEGORY_LAUNCHER);
        startSY.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // On Android 6 and later the launch intent is created with both update-current and
        // immutable flags.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.getActivity(getApplicationContext(), 0, startSY, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE) : PendingIntent.getActivity(getApplicationContext(), 0, startSY, PendingIntent.FLAG_UPDATE_CURRENT);
        views.setOnClickPendingIntent(R.id.open, pendingIntent);
        //end
        intent.putExtra(INTENT_CLICK_TAG, CLEAR_NOTIFY); //为Intent设置TAG，用于接收按钮点击消息时的判断
        PendingIntent intent_delete = PendingIntent.getBroadcast(this, CLEAR_NOTIFY, intent, getPendingIntentFlags());
        views.setOnClickPendingIntent(R.id.cancel, intent_delete); //为按钮4添加事件

        Context context = getApplicationContext();
        Intent notificationIntent = new Intent(context, MainTabActivity.class);
        notificationIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // On Android 8 and later the notification needs a channel; the channel and builder both
        // use the app name as id, so they stay matched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(getString(R.string.app_name), getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            LogUtil.d("channel name = " + channel.toString());
            //创建通知渠道
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            mNotificationManager.createNotificationChannel(channel);
            mBuilder = new Notification.Builder(this, getString(R.string.app_name))
                    .setWhen(System.currentTimeMillis())
                    .setCustomContentView(views)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setAutoCancel(true);
        } else {
            // Before Android 8 there are no channels, so priority and the default sound are set on
            // the builder instead.
            mBuilder = new Notification.Builder(this)
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setCustomContentView(views)
                    .setDefaults(Notification.DEFAULT_SOUND)
                    .setAutoCancel(true);
        }
    }

    /**
     * Actions accepted by onStartCommand, sent through startCommand.
     */
    public static final String ACTION_MEDIA_LAST = "com.melrevik.mjtt.ACTION_MEDIA_LAST";
    public static final String ACTION_MEDIA_PLAY_PAUSE = "com.melrevik.mjtt.ACTION_MEDIA_PLAY_PAUSE";
    public static final String ACTION_MEDIA_NEXT = "com.melrevik.mjtt.ACTION_MEDIA_NEXT";
    /**
     * Broadcast action that initNotify puts on every button and initReceiver listens for.
     */
    public static final String ACTION_BUTTON = "com.mjpro.notify.receiver";

    /**
     * Extra key carrying a button code; the codes below also serve as PendingIntent request codes.
     */
    public static final String INTENT_CLICK_TAG = "music";
    private static final int MUSIC_PAUSE = 2;
    private static final int MUSIC_PLAY = 1;
    private static final int PRE_PLAY = 4;
    private static final int NEXT_PLAY = 5;
    private static final int MUSIC_INTENT = 6;

    private static final int CLEAR_NOTIFY = 3;
    /**
     * Static, so one manager is shared by all instances; null until initService runs.
     */
    public static NotificationManager mNotificationManager;
    /**
     * Fixed id, so every notify call replaces the same single notification and clearNotify removes
     * it.
     */
    public static final int NOTIFICATION_ID = 102;//通知的唯一标识

    private NotifyReceiver receiver;

    /**
     * Registers the button receiver once, on the first ready state; later calls do nothing.
     */
    public void initReceiver() {
        if (receiver == null) {
            receiver = new NotifyReceiver();
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_BUTTON);
            registerReceiver(receiver, filter);
        }
    }

    /**
     * Implemented by UI code through addListener; the service calls these for play state changes,
     * position changes and player errors.
     */
    public interface OnPlayingMusicListener {
        void onPlayingMusic(boolean isPlaying, MusicResponse nowPlaying);

        void onPlayUpdate(MusicResponse nowPlaying);

        void onCantPlay(String error);
    }
}
