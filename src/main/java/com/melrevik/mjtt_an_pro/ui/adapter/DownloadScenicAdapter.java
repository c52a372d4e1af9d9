/*
 * Lists a city's downloaded scenic spots, with an optional city guide row first, and handles
 * deleting them. The delete and locate buttons on every row share one OnClick listener, which
 * picks the action from the view id and the object tagged on the view. Removing a scenic spot
 * shows a confirm sheet and then a loading dialog. It runs deleteUserRelation on a new thread and
 * hands a message to mHandler on the main looper, which posts DeleteDownloadEvents, calls the
 * delete listener and closes the dialog. Removing the guide does its work directly in the sheet
 * callback.
 */
package com.melrevik.mjtt_an_pro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.base.BaseApplication;
import com.melrevik.mjtt_an_pro.database.DownloadCityGuideInfo;
import com.melrevik.mjtt_an_pro.database.DownloadCityInfo;
import com.melrevik.mjtt_an_pro.database.DownloadFileInfo;
import com.melrevik.mjtt_an_pro.database.DownloadScenicInfo;
import com.melrevik.mjtt_an_pro.database.UserDownloadInfo;
import com.melrevik.mjtt_an_pro.events.DeleteDownloadEvent;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.response.CityResponse;
import com.melrevik.mjtt_an_pro.response.ScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.FragmentInitActivity;
import com.melrevik.mjtt_an_pro.util.DBUtil;
import com.melrevik.mjtt_an_pro.util.FileUtils;
import com.melrevik.mjtt_an_pro.util.Xutil;
import com.melrevik.mjtt_an_pro.wight.dialog.ActionSheetDialog;
import com.melrevik.mjtt_an_pro.wight.dialog.NetLoadDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.DbManager;
import org.xutils.common.util.LogUtil;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * des: 已下载的景点页的adapter
 */

public class DownloadScenicAdapter extends RecyclerArrayAdapter<Object> {

    private Context mContext;
    private CityResponse response;
    /**
     * Shared xUtils database handle from Xutil, used by the selectors and deletes in deleteFromDb.
     */
    private DbManager db;
    /**
     * A new loading dialog is created on each confirmed delete; mHandler and noticeDelGuide
     * dismiss the latest one.
     */
    private NetLoadDialog mDialog;
    private OnClick mOnClick;
    private DownloadScenicViewHolder.OnDeleteListener mListener;
    /**
     * When this is non-null, position 0 is drawn as the city guide row; see getViewType.
     */
    private DownloadCityGuideInfo cityGuideInfo;

    public final static int VIEW_TYPE_GUIDE = 1;
    public final static int VIEW_TYPE_SCENIC = VIEW_TYPE_GUIDE + 1;
    private BaseViewHolder mHolder;

    /**
     * The listener is passed on to each scenic view holder and is called after each finished
     * delete, so the owner can reload the list.
     */
    public DownloadScenicAdapter(Context context, CityResponse response, DownloadScenicViewHolder.OnDeleteListener listener) {
        super(context);
        mContext = context;
        this.response = response;
        this.mListener = listener;
        this.db = Xutil.getInstance();
        this.mOnClick = new OnClick();
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getViewType. Guide holders get only the click handler, while
        // scenic holders also get the delete listener.
        if (viewType == VIEW_TYPE_GUIDE) {
            mHolder = new CityGuideViewHolder(mContext, parent,mOnClick);
        } else if (viewType == VIEW_TYPE_SCENIC) {
            mHolder = new DownloadScenicViewHolder(mContext, mListener, parent, mOnClick);
        }
        return mHolder;
    }

    @Override
    public int getViewType(int position) {
        // Example: with a guide set, positions 0, 1 and 2 give GUIDE, SCENIC and SCENIC; with no
        // guide, all three give SCENIC.
        if (cityGuideInfo == null||position != 0) {
            return VIEW_TYPE_SCENIC;
        }
        return VIEW_TYPE_GUIDE;
    }

    /**
     * Only stores the value; the caller must refresh the list for getViewType to pick it up.
     */
    public void setCityGuideInfo(DownloadCityGuideInfo cityGuideInfo) {
        this.cityGuideInfo = cityGuideInfo;
    }

    /**
     * One instance serves all holders; each clicked view carries its row object as a tag, which
     * the holder sets in setData.
     */
    class OnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Object tag = v.getTag();
            ScenicSpotResponse data = null;
            DownloadCityGuideInfo city = null;
            // A tag of any other type leaves both locals null, and the delete handlers below then
            // return without doing anything.
            if (tag instanceof ScenicSpotResponse) {
                data = (ScenicSpotResponse) tag;
            }else if (tag instanceof DownloadCityGuideInfo) {
                city = (DownloadCityGuideInfo) tag;
            }
            switch (v.getId()) {
                case R.id.tv_del:
                    showDialog(data);
                    break;
                // Opens FragmentInitActivity for this spot, passing the adapter's city, the tagged
                // scene and type 2.
                case R.id.tv_location: {
                    Intent intent = new Intent(mContext, FragmentInitActivity.class);
                    intent.putExtra("city_obj", response);
                    intent.putExtra("scene_obj", data);
                    intent.putExtra("type", 2);
                    mContext.startActivity(intent);
                    break;
                }
                case R.id.tv_del_guide:
                    noticeDelGuide(city);
                    break;
            }
        }
    }

    /**
     * 弹出对话框
     */
    private void showDialog(final ScenicSpotResponse data) {
        // There is nothing to delete when the clicked view had no scene tag.
        if (data == null) {
            return;
        }
        new ActionSheetDialog(mContext).builder()
                .setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // The database work then runs off the main thread, and mHandler
                                // closes this dialog when the completion message arrives.
                                mDialog = new NetLoadDialog(mContext, R.style.MyDialogStyle);
                                mDialog.showDialog();
                                new Thread(new DeleteRunnable(data)).start();
                            }
                        })
                .show();
    }

    private void noticeDelGuide(final DownloadCityGuideInfo info) {
        if (info == null) {
            return;
        }
        new ActionSheetDialog(mContext).builder()
                .setTitle("删除下载?")
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem("确定", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                mDialog = new NetLoadDialog(mContext, R.style.MyDialogStyle);
                                mDialog.showDialog();
                                // Unlike scenic deletion, this runs in the sheet callback itself,
                                // so the loading dialog is shown and dismissed within the same
                                // call.
                                DBUtil.delUserCityGuideByCityId(info.getCity_id());
                                mListener.onDelete();
                                if (mDialog != null) mDialog.dismissDialog();
                            }
                        })
                .show();
    }

    /**
     * 数据库删除数据
     */
    private void deleteFromDb(ScenicSpotResponse response) {
        // Any DbException stops the remaining steps and is only printed, so a failure midway can
        // leave files or rows partly removed.
        try {
            // 如果有子景点则从子景点的路径删除资源
            if (response.getSubscenes() > 0) {
                // The child rows are read before they are deleted, because each child object is
                // passed to deleteChildScenicFiles.
                List<ChildScenicSpotResponse> list = db.selector(ChildScenicSpotResponse.class).where("scene", "=", response.getId()).findAll();
                if (list != null && list.size() > 0) {
                    for (ChildScenicSpotResponse child : list) {
                        FileUtils.deleteChildScenicFiles(child);
                    }
                }
                //从数据库中删除子景点信息
                db.delete(ChildScenicSpotResponse.class, WhereBuilder.b("scene", "=", response.getId()));
            }

            // 删除景点资源文件
            FileUtils.deleteScenicFiles(response);

            //3. 删除父表
            db.deleteById(DownloadScenicInfo.class, response.getId());
            // Removes this spot's file records, limited to type_scenic so that rows of other
            // object types with the same id stay.
            db.delete(DownloadFileInfo.class, WhereBuilder.b("obj_id", "=", response.getId())
                    .and("type", "=", "type_scenic"));


            //4.查询相关景点
            List<DownloadScenicInfo> list_scene = db.selector(DownloadScenicInfo.class).where("city_id", "=", response.getCity()).findAll();
            // This runs after the spot row is gone, so it counts only the spots still downloaded
            // in the city; when none remain, the city row is removed as well.
            if (list_scene == null || list_scene.isEmpty()) {
                //6.删除城市
                db.delete(DownloadCityInfo.class, WhereBuilder.b("id", "=", response.getCity()));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除数据的线程
     */
    class DeleteRunnable implements Runnable {
        private ScenicSpotResponse mScene;

        public DeleteRunnable(ScenicSpotResponse data) {
            mScene = data;
        }

        /**
         * Runs on a worker thread and does only the database work; the UI updates are left to
         * mHandler.
         */
        @Override
        public void run() {
            // 删除用户与景点的关联
            deleteUserRelation(mScene);

            // 发送完成消息
            Message msg = new Message();
            // 834 is the what code that mHandler checks for, and the scene travels in obj so the
            // handler can post its ids.
            msg.what = 834;
            msg.obj = mScene;
            mHandler.sendMessage(msg);
        }
    }

    private void deleteUserRelation(ScenicSpotResponse scene) {
        try {
            // Rows are scoped to the current user; in these queries download_type 2 marks scene
            // links and 1 marks city links.
            int user_id = BaseApplication.getInstance().getModel().getId();
            //1. 删除景点与用户的关联信息
            Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("download_id", "=", scene.getId())
                    .and("user_id", "=", user_id).and("download_type", "=", 2));
            // 2. 查询是否有该城市下的景点
            boolean noSceneLeft = false;
            // This is queried after the delete above, so the spot just removed is not counted.
            List<UserDownloadInfo> sceneInfos = Xutil.getInstance().selector(UserDownloadInfo.class)
                    .where(WhereBuilder.b("user_id", "=", user_id)
                            .and("download_type", "=", 2)
                            .and("parent_id", "=", scene.getCity()))
                    .findAll();
            // The flag is true when no scene download is left for this user in the city.
            if (sceneInfos == null || sceneInfos.size() == 0) {
                noSceneLeft = true;
            }
            // 3.查询是否有城市攻略
            boolean noGuideLeft = false;
            // getCity must hold an integer string, because a NumberFormatException here is not
            // caught by the DbException handler.
            DownloadCityGuideInfo downloadCityGuideInfo = DBUtil.getUserDownloadCityGuide(Integer.parseInt(scene.getCity()), user_id);
            if (downloadCityGuideInfo == null) {
                noGuideLeft = true;
            }
            // 4. 如果都没有，删除用户与城市的关联
            if (noSceneLeft && noGuideLeft) {
                // The user's link to the city is dropped only when neither a spot nor a guide of
                // that city is left for them.
                Xutil.getInstance().delete(UserDownloadInfo.class, WhereBuilder.b("user_id", "=", user_id)
                        .and("download_type", "=", 1)
                        .and("download_id", "=", scene.getCity()));
            }
        } catch (DbException e) {
            // Failures are only logged, and DeleteRunnable still sends the completion message
            // afterwards.
            LogUtil.d("", e);
        }
    }

    /**
     * Bound to the main looper, so the listener call and the dialog dismissal run on the UI thread
     * even though the message comes from DeleteRunnable.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // 删除成功的消息
            if (msg.what == 834) {
                ScenicSpotResponse scene = (ScenicSpotResponse) msg.obj;
                // 发送删除下载的事件
                EventBus.getDefault().post(new DeleteDownloadEvent(scene.getId(), false));
                EventBus.getDefault().post(new DeleteDownloadEvent(scene.getCity(), false));
                mListener.onDelete();
                // 关闭加载对话框
                if (mDialog != null) {
                    mDialog.dismissDialog();
                }
            }
        }
    };
}
