/*
 * Shows a bottom-anchored, full-width dialog that lays out child scenic items in a grid. The
 * constructor only stores the list, the flags, the two counts and the click listener. The views
 * are built in onCreate, so nothing here can be read before show(). The rec flag picks one of two
 * presentations in one place: with rec, the title uses recSize, the background is pink, there are
 * 2 columns and 20 spacing. Without rec, the title uses allSize, the background is grey, there are
 * 3 columns and 10 spacing. Item rendering and clicks go through ChildLayerAdapter, which also
 * gets the lock status and rec.
 */
package com.melrevik.mjtt_an_pro.wight.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jude.easyrecyclerview.decoration.SpaceDecoration;
import com.melrevik.mjtt_an_pro.R;
import com.melrevik.mjtt_an_pro.response.ChildScenicSpotResponse;
import com.melrevik.mjtt_an_pro.ui.adapter.childscenic.ChildLayerAdapter;
import com.melrevik.mjtt_an_pro.wight.imagerecongnition.Scanner;

import java.util.List;

public class ChildScListDialog extends Dialog {

    private Context mContext;
    private RecyclerView recyclerView;
    private TextView title;

    private boolean rec;
    private boolean mScenicLockStatus = false;
    private int allSize; //子景区和子景点总数
    private int recSize; //景区和景点必听总数

    /**
     * Public, but it is only assigned in initViews, so it stays null until the dialog has been
     * created and shown.
     */
    public ChildLayerAdapter childAdapter;
    private List<ChildScenicSpotResponse> resultsBeanList;
    private ChildLayerAdapter.OnRecyclerViewItemClickListener itemClickListener;

    public ChildScListDialog(Context context, List<ChildScenicSpotResponse> resultsBeanList,
                             boolean rec, boolean mScenicLockStatus, int allSize, int recSize,ChildLayerAdapter.OnRecyclerViewItemClickListener itemClickListener) {
        super(context, R.style.MyDialogStyle);
        mContext = context;
        this.resultsBeanList = resultsBeanList;
        this.itemClickListener = itemClickListener;
        this.rec = rec;
        this.allSize = allSize;
        this.recSize = recSize;
        this.mScenicLockStatus = mScenicLockStatus;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_child_sclist_dialog);
        initViews();

        // The window is adjusted after setContentView. Gravity BOTTOM plus MATCH_PARENT width with
        // zero offsets makes the dialog span the full width along the bottom edge.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
    }


    private void initViews() {
        title = findViewById(R.id.title);
        recyclerView = findViewById(R.id.recyclerView);
        findViewById(R.id.back).setOnClickListener(v -> dismiss());

        // Both variants begin with four fixed characters: two CJK characters, a space and a
        // bullet. For example, rec with recSize 12 gives "必听 •12".
        String str = rec ? "必听 •" + recSize : "全部 •" + allSize;

        SpannableStringBuilder style=new SpannableStringBuilder(str);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#FF5555"));
        // The span [2,4) covers indexes 2 and 3, which are the space and the bullet. It always
        // fits, because the fixed prefix alone is four characters long.
        style.setSpan(colorSpan,2,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        title.setText(style);

        if (rec) {
            recyclerView.setBackgroundColor(Color.parseColor("#FFFFE3E3"));
        }else {
            recyclerView.setBackgroundColor(Color.parseColor("#FFF6F6F6"));
        }
        // The adapter gets the caller's list as-is, along with the lock status and rec, which it
        // uses for its own item rendering.
        childAdapter = new ChildLayerAdapter(mContext, resultsBeanList,mScenicLockStatus,rec);
        childAdapter.setOnItemClickListener(itemClickListener);
        // The column count follows rec: 2 columns for the rec list and 3 otherwise.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, rec ? 2 : 3);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(childAdapter);

        // The gap value (20 for rec, 10 otherwise) goes through Scanner.dp2px before it is used as
        // the SpaceDecoration spacing.
        SpaceDecoration spaceDecoration=new SpaceDecoration(Scanner.dp2px(mContext, rec ?20:10));
        recyclerView.addItemDecoration(spaceDecoration);

    }



}
