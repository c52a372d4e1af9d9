/*
 * Builds play lists of MusicResponse entries from radio programs, city routes, Q&A audio,
 * brochures and scenic spots, then hands each list to the application's shared music service,
 * starts playback at a chosen position, and usually opens PlayAudioActivity. Most play paths first
 * call stopOtherPlay, either directly or through getMusicResponse. setPlayList always comes before
 * play, because play takes a position in the list just stored. Radio paths and online-only scenic
 * paths check the network and only show a toast when offline. Scenic paths prefer local audio and
 * image paths from DBUtil over remote URLs. The two addHis methods build an entry the same way but
 * store it in SharePreUtil history instead of playing it.
 */
package com.melrevik.mjtt_an_pro.util;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.text.TextUtils;

import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.entity.AudioEntity;
import com.melrevik.mjtt_an_pro.entity.CityRouteAudioEntity;
import com.melrevik.mjtt_an_pro.entity.HisEntity;
import com.melrevik.mjtt_an_pro.entity.ImageEntity;
import com.melrevik.mjtt_an_pro.entity.QAAudioEntity;
import com.melrevik.mjtt_an_pro.response.BrochureAudioEntity;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.MusicResponse;
import com.melrevik.mjtt_an_pro.response.ProgramsResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.activity.PlayAudio.PlayAudioActivity;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.util.LogUtil;
import org.xutils.ex.DbException;

/**
 * Holds no state of its own: the current play list and the player live in BaseApplication and its
 * music service.
 */
public class PlayAudioUtils {

    /**
     * Requests transient audio focus so that music already playing in another app pauses while
     * this app's audio starts. It acts only when the music service exists and its player is either
     * not yet created or set to play when ready. The listener is null, so this call registers no
     * callback for later focus changes.
     */
    public static void stopOtherPlay(Context context) {
        if (context != null
                && BaseApplication.getInstance() != null
                && BaseApplication.getInstance().getMusicService() != null) {
            if (BaseApplication.getInstance().getMusicService().mPlayer == null
                    || BaseApplication.getInstance().getMusicService().mPlayer.getPlayWhenReady()) {
                AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                // getSystemService may return null. isMusicActive reports music from any app, so
                // focus is requested only when something is actually playing.
                boolean playMusic = am != null && am.isMusicActive();
                if (playMusic) {
                    am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                }
            }
        }
    }

    /**
     * Converts every program to a radio entry, replaces the shared play list with all of them and
     * starts at index. A negative index is clamped, so -1 plays the first program. A null or empty
     * list does nothing at all.
     */
    public static void playRaidoProgramList(Context context, List<ProgramsResponse> programsResponseList, int index) {
        if (programsResponseList != null && programsResponseList.size() > 0) {
            Intent intent = new Intent(context, PlayAudioActivity.class);
            intent.putExtra("music_type", "radio");
            List<MusicResponse> musicResponses = new ArrayList<>();
            for (ProgramsResponse programsResponse : programsResponseList) {
                // Each conversion calls stopOtherPlay, so focus may be requested once per program.
                MusicResponse musicResponse = getMusicResponse(context, programsResponse);
                musicResponses.add(musicResponse);
            }

            // The network check comes before the shared list is replaced, so when offline whatever
            // was playing keeps its list.
            if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
                ToastUtil.show(context, "\u65e0\u7f51\u7edc\uff0c\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
            } else {
                BaseApplication.getInstance().setPlayList(musicResponses);
                // The list must be stored first, because play selects a position inside it.
                BaseApplication.getInstance().getMusicService().play(index < 0 ? 0 : index);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Maps one program to an entry tagged music type 1. The same audio URL goes into audioPath,
     * audioInfo and a wrapped AudioEntity. The program image becomes both img and a one-element
     * image list. The numeric id is turned into a string by concatenation. getAnchor_album() must
     * be non-null, since its id and name are read directly.
     */
    private static MusicResponse getMusicResponse(Context context, ProgramsResponse programsResponse) {
        // Side effect: even callers that only record history, such as addHisLookRadioProgram,
        // request audio focus here.
        stopOtherPlay(context);
        MusicResponse ret = new MusicResponse();
        ret.setAlbum_id(programsResponse.getAnchor_album().getId());
        ret.setAlbum_name(programsResponse.getAnchor_album().getName());
        ret.setCategory_id(programsResponse.getCategory_id());
        ret.setImg(programsResponse.getImage());
        ret.setAudioPath(programsResponse.getAudio());
        ret.setAudioInfo(programsResponse.getAudio());
        ret.setMusic_type(1);
        ret.setName(programsResponse.getName());
        AudioEntity audioEntity = new AudioEntity();
        audioEntity.setAudio(programsResponse.getAudio());
        ret.setResponse(audioEntity);
        ret.setId(programsResponse.getId() + "");
        List<ImageEntity> picPathList = new ArrayList<>();
        ImageEntity imageEntity = new ImageEntity();
        imageEntity.setImage(programsResponse.getImage());
        picPathList.add(imageEntity);
        ret.setImageEntities(picPathList);
        return ret;
    }

    /**
     * 播放电台节目
     * @param savefirstProgram 是否保存这个节目的时长
     */
    public static void playRadioProgram(Context context,
                                        ProgramsResponse programsResponse, boolean openPlayAudioActivity, boolean savefirstProgram) {
        MusicResponse musicResponse = getMusicResponse(context, programsResponse);

        // The duration is stored in the application only when the caller asks. The three-argument
        // overload below always passes false.
        if (savefirstProgram) {
            String playdur = programsResponse.getDuration();
            BaseApplication.getInstance().setProgramIndexDua(playdur);
        }

        List<MusicResponse> musicResponseList = new ArrayList<>();
        musicResponseList.add(musicResponse);

        // When offline, neither the play list nor the activity changes, but a duration saved above
        // stays saved.
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            ToastUtil.show(context, "\u65e0\u7f51\u7edc\uff0c\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
        } else {
            BaseApplication.getInstance().setPlayList(musicResponseList);
            BaseApplication.getInstance().getMusicService().play(0, true);
            // The "radio" extra is sent only when the player is opened.
            if (openPlayAudioActivity) {
                Intent intent = new Intent(context, PlayAudioActivity.class);
                intent.putExtra("music_type", "radio");
                context.startActivity(intent);
            }
        }
    }

    public static void playRadioProgram(Context context,
                                        ProgramsResponse programsResponse, int programIndex) {
        // Records the program's position in the application, then plays the program alone and
        // always opens the player.
        BaseApplication.getInstance().setProgramIndex(programIndex);
        PlayAudioUtils.playRadioProgram(context, programsResponse, true, false);
    }

    /**
     * Stores a history record of kind 3 for a radio program instead of playing it.
     */
    public static void addHisLookRadioProgram(Context context, ProgramsResponse programsResponse) {
        MusicResponse musicResponse = getMusicResponse(context, programsResponse);
        // The name is blanked before the entry is stored.
        musicResponse.setName("");
        HisEntity hisEntity = new HisEntity(musicResponse, 3);
        SharePreUtil.getInstance().putHisTjLookEntity(hisEntity);
    }

    /**
     * Builds entries tagged music type 4, keyed by id and route id, and starts at index with no
     * clamping and no network check. It always opens the player. routeAudioEntities must be
     * non-null.
     */
    public static void playCityRouteAudio(Context context, List<CityRouteAudioEntity> routeAudioEntities, int index) {
        PlayAudioUtils.stopOtherPlay(context);
        List<MusicResponse> musicResponseList = new ArrayList<>();

        for (CityRouteAudioEntity audioEntity : routeAudioEntities) {
            MusicResponse musicResponse = new MusicResponse();
            musicResponse.setImg(audioEntity.getImage());
            musicResponse.setAudioInfo(audioEntity.getAudio());
            musicResponse.setMusic_type(4);
            musicResponse.setName(audioEntity.getTitle());
            musicResponse.setId(audioEntity.getId());
            musicResponse.setRouteId(audioEntity.getRoute());
            musicResponseList.add(musicResponse);
        }

        BaseApplication.getInstance().setPlayList(musicResponseList);
        BaseApplication.getInstance().getMusicService().play(index);
        Intent intent = new Intent(context, PlayAudioActivity.class);
        context.startActivity(intent);
    }

    /**
     * Single-entry form of playCityRouteAudio. It always plays position 0 and opens the player
     * only on request.
     */
    public static void playCityRouteAudioSingle(Context context, CityRouteAudioEntity audioEntity, boolean openPlayAudioActivity) {
        PlayAudioUtils.stopOtherPlay(context);
        List<MusicResponse> musicResponseList = new ArrayList<>();

        MusicResponse musicResponse = new MusicResponse();
        musicResponse.setImg(audioEntity.getImage());
        musicResponse.setAudioInfo(audioEntity.getAudio());
        musicResponse.setMusic_type(4);
        musicResponse.setName(audioEntity.getTitle());
        musicResponse.setId(audioEntity.getId());
        musicResponse.setRouteId(audioEntity.getRoute());
        musicResponseList.add(musicResponse);

        BaseApplication.getInstance().setPlayList(musicResponseList);
        BaseApplication.getInstance().getMusicService().play(0);
        if (openPlayAudioActivity) {
            Intent intent = new Intent(context, PlayAudioActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Plays one Q&A audio, tagged music type 3, as the whole play list, then opens the player.
     */
    public static void playQAAudio(Context context, QAAudioEntity qaAudioEntity) {
        PlayAudioUtils.stopOtherPlay(context);
        List<MusicResponse> musicResponseList = new ArrayList<>();

        MusicResponse musicResponse = new MusicResponse();
        musicResponse.setName(qaAudioEntity.getName());
        musicResponse.setId(qaAudioEntity.getSetId());
        musicResponse.setScen_id("");

        // A local record matching both set id and user id supplies the image and audio paths. If
        // no record matches, the entity's own fields are used. A DbException falls back to the
        // same fields, so a database failure still lets the audio play.
        try {
            // 先从数据库里查找本地保存的记录
            QAAudioEntity dbQaAudioEntity = Xutil
                    .getInstance()
                    .selector(QAAudioEntity.class)
                    .where("set_id", "=", qaAudioEntity.getSetId())
                    .and("user_id", "=", qaAudioEntity.getUserId())
                    .findFirst();

            if (dbQaAudioEntity != null) {
                musicResponse.setImg(dbQaAudioEntity.getImage_path());
                musicResponse.setAudioInfo(dbQaAudioEntity.getAudio_path());
            } else {
                musicResponse.setImg(qaAudioEntity.getImage());
                musicResponse.setAudioInfo(qaAudioEntity.getAudio());
            }

        } catch (DbException e) {
            LogUtil.d("", e);
            musicResponse.setImg(qaAudioEntity.getImage());
            musicResponse.setAudioInfo(qaAudioEntity.getAudio());
        }

        musicResponse.setMusic_type(3);
        musicResponseList.add(musicResponse);
        BaseApplication.getInstance().setPlayList(musicResponseList);
        BaseApplication.getInstance().getMusicService().play(0);
        Intent intent = new Intent(context, PlayAudioActivity.class);
        context.startActivity(intent);
    }

    /**
     * Brochure entries, tagged music type 2, carry the brochure id and lock flag. Playback starts
     * at index as given, with no network check.
     */
    public static void playBrochureAudio(Context context, List<BrochureAudioEntity> brochureAudioEntityList, int index) {
        PlayAudioUtils.stopOtherPlay(context);
        List<MusicResponse> musicResponseList = new ArrayList<>();
        for (BrochureAudioEntity audioEntity : brochureAudioEntityList) {
            MusicResponse musicResponse = new MusicResponse();
            musicResponse.setName(audioEntity.getTitle());
            musicResponse.setId(audioEntity.getId());
            musicResponse.setImg(audioEntity.getImage());
            musicResponse.setAudioInfo(audioEntity.getAudio());
            musicResponse.setBrochureId(audioEntity.getBrochure());
            musicResponse.setSceneLockStatus(audioEntity.isLocked());
            musicResponse.setMusic_type(2);
            musicResponseList.add(musicResponse);
        }
        BaseApplication.getInstance().setPlayList(musicResponseList);
        BaseApplication.getInstance().getMusicService().play(index);
        Intent intent = new Intent(context, PlayAudioActivity.class);
        context.startActivity(intent);
    }

    /**
     * Plays one scenic spot as a single entry with music type 0 and audio type 0. When DBUtil
     * reports the spot as saved, audio and images come from local paths and playback goes ahead
     * even when offline. Otherwise the network must be connected, or only a toast appears.
     */
    public static void playSceneAudio(Context context,
                                      ScenicSpotResponse scenicSpot, boolean isImageRecognition) {
        PlayAudioUtils.stopOtherPlay(context);
        Intent intent = new Intent(context, PlayAudioActivity.class);
        MusicResponse musicResponse = new MusicResponse();

        musicResponse.setImg(scenicSpot.getImage());
        // isScenicPack decides both where the paths come from and whether the network check below
        // applies.
        boolean isScenicPack = DBUtil.isScenicSaved(scenicSpot.getId());
        if (isScenicPack) {
            musicResponse.setAudioPath(DBUtil.getSceneAudioPath(scenicSpot.getId()));
            musicResponse.setImagePath(DBUtil.getSceneImagePath(scenicSpot.getId()));
            musicResponse.setScen_image(DBUtil.getSceneImagePath(scenicSpot.getId()));// 详情界面 从数据库读的图片不取image字段
            musicResponse.setLink_url(scenicSpot.getAudios_link_url());
            musicResponse.setAudioInfo(DBUtil.getSceneAudioPath(scenicSpot.getId()));
        } else {
            musicResponse.setScen_image(scenicSpot.getImage());
        }
        // When the spot has audios, the first audio's id and link always win, overwriting the pack
        // link set above. Its remote audio URL is used only without a local pack, so a saved spot
        // keeps playing its local file.
        if (scenicSpot.getAudios() != null && scenicSpot.getAudios().size() > 0) {
            // 设置音频id
            musicResponse.setAudio_id(scenicSpot.getAudios().get(0).getId());
            musicResponse.setLink_url(scenicSpot.getAudios().get(0).getLink_url());
            if (!isScenicPack) {
                musicResponse.setAudioInfo(scenicSpot.getAudios().get(0).getAudio());
            }
        }
        musicResponse.setName(scenicSpot.getName());
        musicResponse.setEn_name(scenicSpot.getName_en());
        musicResponse.setId(scenicSpot.getId());
        musicResponse.setScen_id(scenicSpot.getId());
        musicResponse.setScen_name(scenicSpot.getName());
        musicResponse.setScen_name_en(scenicSpot.getName_en());
        musicResponse.setCityName(scenicSpot.getCity_name());
        musicResponse.setMusic_type(0);
        // Stored as an int: 1 when the spot came from image recognition, otherwise 0.
        musicResponse.setIsImageRecognitionResult(isImageRecognition ? 1 : 0);
        musicResponse.setAudioType(0);
        musicResponse.setCityId(scenicSpot.getCity());
        musicResponse.setCountryId(scenicSpot.getCountry());
        musicResponse.setSceneLockStatus(scenicSpot.is_locked());
        musicResponse.setFreeTrial(scenicSpot.isIs_free_trial());

        List<MusicResponse> musicResponses = new ArrayList<>();
        musicResponses.add(musicResponse);
        // The local-pack branch skips the network check entirely.
        if (isScenicPack) {
            BaseApplication.getInstance().setPlayList(musicResponses);
            BaseApplication.getInstance().getMusicService().play(0);
            context.startActivity(intent);
        }
        else {
            if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
                ToastUtil.show(context, "\u65e0\u7f51\u7edc\uff0c\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
            } else {
                BaseApplication.getInstance().setPlayList(musicResponses);
                BaseApplication.getInstance().getMusicService().play(0);
                context.startActivity(intent);
            }
        }
    }

    public static void playChildSceneListAudio(Context context, List<ChildScenicSpotResponse> childScenicSpotResponses, ScenicSpotResponse scenicSpot, int index, boolean openPlayAudioActivity) {
        // Defaults to adding the main spot first.
        playChildSceneListAudio(context, childScenicSpotResponses, scenicSpot, index, openPlayAudioActivity, true);
    }

    public static void playChildSceneListAudio(Context context, List<ChildScenicSpotResponse> childScenicSpotResponses, ScenicSpotResponse scenicSpot, int index, boolean openPlayAudioActivity, boolean isAddScenicSpot) {
        // Defaults to sending false as the activity's scenicLockStatus extra.
        playChildSceneListAudio(context, childScenicSpotResponses, scenicSpot, index, openPlayAudioActivity, isAddScenicSpot, false);
    }
    /**
     * @param isAddScenicSpot 是否添加主景点
     */
    public static void playChildSceneListAudio(Context context, List<ChildScenicSpotResponse> childScenicSpotResponses, ScenicSpotResponse scenicSpot, int index, boolean openPlayAudioActivity, boolean isAddScenicSpot, boolean isScenicShifouSuoding) {
        // Builds a list of an optional main-spot entry followed by its child spots. index refers
        // to the unfiltered layout: the main spot at 0 if added, then every child in order.
        // Children with no playable audio are dropped, and playIndex is shifted to match. There is
        // no network check here. isScenicShifouSuoding is used only as the activity extra.
        PlayAudioUtils.stopOtherPlay(context);
        List<MusicResponse> musicResponseList = new ArrayList<>();

        // The pack status affects only the main entry; each child checks its own local file below.
        boolean isScenicPack = DBUtil.isScenicSaved(scenicSpot.getId());

        // The main entry is built as in playSceneAudio, without the image-recognition flag.
        if (isAddScenicSpot) {
            MusicResponse musicResponse = new MusicResponse();
            musicResponse.setImg(scenicSpot.getImage());

            if (isScenicPack) {
                musicResponse.setAudioPath(DBUtil.getSceneAudioPath(scenicSpot.getId()));
                musicResponse.setImagePath(DBUtil.getSceneImagePath(scenicSpot.getId()));
                musicResponse.setScen_image(DBUtil.getSceneImagePath(scenicSpot.getId()));// 详情界面 从数据库读的图片不取image字段
                musicResponse.setLink_url(scenicSpot.getAudios_link_url());
                musicResponse.setAudioInfo(DBUtil.getSceneAudioPath(scenicSpot.getId()));
            } else {
                musicResponse.setScen_image(scenicSpot.getImage());
            }
            if (scenicSpot.getAudios() != null && scenicSpot.getAudios().size() > 0) {
                // 设置音频id
                musicResponse.setAudio_id(scenicSpot.getAudios().get(0).getId());
                musicResponse.setLink_url(scenicSpot.getAudios().get(0).getLink_url());
                if (!isScenicPack) {
                    musicResponse.setAudioInfo(scenicSpot.getAudios().get(0).getAudio());
                }
            }
            musicResponse.setName(scenicSpot.getName());
            musicResponse.setEn_name(scenicSpot.getName_en());
            musicResponse.setId(scenicSpot.getId());
            musicResponse.setScen_id(scenicSpot.getId());
            musicResponse.setScen_name(scenicSpot.getName());
            musicResponse.setScen_name_en(scenicSpot.getName_en());
            musicResponse.setCityName(scenicSpot.getCity_name());
            musicResponse.setMusic_type(0);
            musicResponse.setAudioType(0);
            musicResponse.setCityId(scenicSpot.getCity());
            musicResponse.setCountryId(scenicSpot.getCountry());
            musicResponse.setFreeTrial(scenicSpot.isIs_free_trial());
            musicResponse.setSceneLockStatus(scenicSpot.is_locked());
            musicResponseList.add(musicResponse);
        }

        // listPosition is the slot each child would take if none were dropped, starting at 1 with
        // a main entry or 0 without. Example: main added, index 3, children A, B and C, where B
        // has no audio. B sits at slot 2, which is below 3, so playIndex becomes 2. The stored
        // list [main, A, C] then plays C, which was slot 3.
        int playIndex = index;
        int listPosition = musicResponseList.size();
        for (ChildScenicSpotResponse childScenicSpotResponse : childScenicSpotResponses) {
            MusicResponse musicResponse = new MusicResponse();
            musicResponse.setImg(childScenicSpotResponse.getImage());
            musicResponse.setScen_id(scenicSpot.getId());
            musicResponse.setName(childScenicSpotResponse.getName());
            musicResponse.setEn_name(childScenicSpotResponse.getName_en());
            musicResponse.setId(childScenicSpotResponse.getId());

            // The child's local audio is detected by checking for the file on disk, not by a
            // database flag.
            boolean isChildSceneExist = FileUtils.isFileExist(DBUtil.getChildAudioPath(childScenicSpotResponse.getId()));
            if (isChildSceneExist) {
                musicResponse.setScen_image(DBUtil.getSceneImagePath(scenicSpot.getId()));
                musicResponse.setAudioPath(DBUtil.getChildAudioPath(childScenicSpotResponse.getId()));
                musicResponse.setImagePath(DBUtil.getChildShowImagePath(childScenicSpotResponse.getId()));
                musicResponse.setLink_url(childScenicSpotResponse.getAudios_link_url());
                musicResponse.setAudioInfo(DBUtil.getChildAudioPath(childScenicSpotResponse.getId()));
            } else {
                // Without a local file, the parent spot's image is used as the detail image.
                musicResponse.setScen_image(scenicSpot.getImage());
            }
            if (childScenicSpotResponse.getAudios() != null && childScenicSpotResponse.getAudios().size() > 0) {
                // 设置音频id
                musicResponse.setAudio_id(childScenicSpotResponse.getAudios().get(0).getId());
                musicResponse.setLink_url(childScenicSpotResponse.getAudios().get(0).getLink_url());
                // 设置音频路径
                if (!isChildSceneExist) {
                    musicResponse.setAudioInfo(childScenicSpotResponse.getAudios().get(0).getAudio());
                }
            }
            // Scene names and lock status always come from the parent spot. City and country come
            // from the child unless it leaves them empty.
            musicResponse.setScen_name(scenicSpot.getName());
            musicResponse.setScen_name_en(scenicSpot.getName_en());
            musicResponse.setCityName(childScenicSpotResponse.getCity_name());
            musicResponse.setChildName(childScenicSpotResponse.getName());
            musicResponse.setAudioType(1);
            // TextUtils.isEmpty treats null and "" alike, so either one falls back to the parent's
            // value.
            if (!TextUtils.isEmpty(childScenicSpotResponse.getCity())) {
                musicResponse.setCityId(childScenicSpotResponse.getCity());
            } else {
                musicResponse.setCityId(scenicSpot.getCity());
            }
            if (!TextUtils.isEmpty(childScenicSpotResponse.getCountry())) {
                musicResponse.setCountryId(childScenicSpotResponse.getCountry());
            } else {
                musicResponse.setCountryId(scenicSpot.getCountry());
            }
            musicResponse.setFreeTrial(childScenicSpotResponse.isIs_free_trial());
            musicResponse.setSceneLockStatus(scenicSpot.is_locked());

            // A child with neither a local file nor any audio entry has empty audioInfo and is
            // skipped. Skips before index move the played position back by one each.
            if (!TextUtils.isEmpty(musicResponse.getAudioInfo())) {
                musicResponseList.add(musicResponse);
            } else if (listPosition < index) {
                playIndex--;
            }
            listPosition++;
        }
        BaseApplication.getInstance().setPlayList(musicResponseList);
        // If the music service is absent, the list is still stored but nothing starts playing.
        if (BaseApplication.getInstance().getMusicService() != null) {
            BaseApplication.getInstance().getMusicService().play(playIndex);
        }
        // A null context skips opening the activity instead of failing.
        if (openPlayAudioActivity && context != null) {
            Intent intent = new Intent(context, PlayAudioActivity.class);
            intent.putExtra("scenicLockStatus", isScenicShifouSuoding);
            context.startActivity(intent);
        }
    }

    /**
     * Stores a history record of kind 2 for a scenic spot without playing it. Local paths are used
     * when the spot is saved. The entry name is blanked, while the scene names are kept. Audios
     * are not read, so no audio id or remote audio is set.
     */
    public static void addHisChildSceneListAudio(ScenicSpotResponse scenicSpotResponse) {
        MusicResponse musicResponse = new MusicResponse();
        musicResponse.setImg(scenicSpotResponse.getImage());

        boolean isScenicSaved = DBUtil.isScenicSaved(scenicSpotResponse.getId());
        if (isScenicSaved) {
            musicResponse.setAudioPath(DBUtil.getSceneAudioPath(scenicSpotResponse.getId()));
            musicResponse.setImagePath(DBUtil.getSceneImagePath(scenicSpotResponse.getId()));
            musicResponse.setScen_image(DBUtil.getSceneImagePath(scenicSpotResponse.getId()));// 详情界面 从数据库读的图片不取image字段
            musicResponse.setLink_url(scenicSpotResponse.getAudios_link_url());
            musicResponse.setAudioInfo(DBUtil.getSceneAudioPath(scenicSpotResponse.getId()));
        } else {
            musicResponse.setScen_image(scenicSpotResponse.getImage());
        }
        musicResponse.setName("");
        musicResponse.setEn_name("");
        musicResponse.setId(scenicSpotResponse.getId());
        musicResponse.setScen_id(scenicSpotResponse.getId());
        musicResponse.setScen_name(scenicSpotResponse.getName());
        musicResponse.setScen_name_en(scenicSpotResponse.getName_en());
        musicResponse.setCityName(scenicSpotResponse.getCity_name());
        musicResponse.setCityId(scenicSpotResponse.getCity());
        musicResponse.setCountryId(scenicSpotResponse.getCountry());
        musicResponse.setFreeTrial(scenicSpotResponse.isIs_free_trial());
        musicResponse.setSceneLockStatus(scenicSpotResponse.is_locked());

        HisEntity hisEntity = new HisEntity(musicResponse, 2);
        SharePreUtil.getInstance().putHisScLookEntity(hisEntity);
    }

    /**
     * Plays one child spot alone, with music type 0 and audio type 1. A local audio file decides
     * the source, as in the list version. The parent scene id comes from getScene() converted to a
     * string, and is used both for the local image lookup and for scen_id.
     */
    public static void playChildSceneAudio(Context context,
                                           ChildScenicSpotResponse childScenicSpot, boolean isImageRecognition, boolean openPlayAudioActivity) {
        PlayAudioUtils.stopOtherPlay(context);
        List<MusicResponse> musicResponseList = new ArrayList<>();
        MusicResponse musicResponse = new MusicResponse();
        musicResponse.setImg(childScenicSpot.getImage());

        boolean isChildSceneExist = FileUtils.isFileExist(DBUtil.getChildAudioPath(childScenicSpot.getId()));
        if (isChildSceneExist) {
            musicResponse.setScen_image(DBUtil.getSceneImagePath(String.valueOf(childScenicSpot.getScene())));// 详情界面 从数据库读的图片不取image字段
            musicResponse.setAudioPath(DBUtil.getChildAudioPath(childScenicSpot.getId()));
            musicResponse.setImagePath(DBUtil.getChildShowImagePath(childScenicSpot.getId()));
            musicResponse.setLink_url(childScenicSpot.getAudios_link_url());
            musicResponse.setAudioInfo(DBUtil.getChildAudioPath(childScenicSpot.getId()));
        } else {
            // Without a local file, the parent image comes from scene_data only when it is
            // present. Otherwise scen_image stays unset.
            if (childScenicSpot.getScene_data() != null) {
                musicResponse.setScen_image(childScenicSpot.getScene_data().getImage());
            }
        }
        // 设置音频id
        if (childScenicSpot.getAudios() != null && childScenicSpot.getAudios().size() > 0) {
            musicResponse.setAudio_id(childScenicSpot.getAudios().get(0).getId());
            musicResponse.setLink_url(childScenicSpot.getAudios().get(0).getLink_url());
            if (!isChildSceneExist) {
                musicResponse.setAudioInfo(childScenicSpot.getAudios().get(0).getAudio());
            }
        }
        musicResponse.setScen_id(String.valueOf(childScenicSpot.getScene()));
        musicResponse.setName(childScenicSpot.getName());
        musicResponse.setEn_name(childScenicSpot.getName_en());
        musicResponse.setId(childScenicSpot.getId());
        // Scene names are likewise set only when scene_data is present.
        if (childScenicSpot.getScene_data() != null) {
            musicResponse.setScen_name(childScenicSpot.getScene_data().getName());
            musicResponse.setScen_name_en(childScenicSpot.getScene_data().getName_en());
        }
        musicResponse.setCityName(childScenicSpot.getCity_name());
        musicResponse.setChildName(childScenicSpot.getName());
        musicResponse.setIsImageRecognitionResult(isImageRecognition? 1 : 0);
        musicResponse.setAudioType(1);
        musicResponse.setCityId(childScenicSpot.getCity());
        musicResponse.setCountryId(childScenicSpot.getCountry());
        musicResponse.setMusic_type(0);
        musicResponseList.add(musicResponse);
        BaseApplication.getInstance().setPlayList(musicResponseList);
        BaseApplication.getInstance().getMusicService().play(0);
        if (openPlayAudioActivity) {
            Intent intent = new Intent(context, PlayAudioActivity.class);
            context.startActivity(intent);
        }
    }

    /**
     * Replays an already-built entry as is, under the "radio" extra. It needs a network connection
     * and does not call stopOtherPlay.
     */
    public static void playHisProgram(Context context, MusicResponse musicResponse) {
        List<MusicResponse> musicResponseList = new ArrayList<>();

        musicResponseList.add(musicResponse);
        if (!NetUtils.getNetUtilsIntance().isConnected(context)) {
            ToastUtil.show(context, "\u65e0\u7f51\u7edc\uff0c\u8bf7\u5148\u8fde\u63a5\u7f51\u7edc");
        } else {
            BaseApplication.getInstance().setPlayList(musicResponseList);
            BaseApplication.getInstance().getMusicService().play(0, true);
            Intent intent = new Intent(context, PlayAudioActivity.class);
            intent.putExtra("music_type", "radio");
            context.startActivity(intent);
        }
    }
}
