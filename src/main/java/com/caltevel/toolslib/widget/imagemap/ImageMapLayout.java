/*
 * Shows a bitmap map inside a RelativeLayout through one Matrix: two fingers zoom it, one finger
 * pans it, and marker child views are placed at fractional positions on the mapped bitmap.
 * initImageWH(File) decodes the image and fits it to the measured width, so it must run after
 * onMeasure has set mViewWidth. Each gesture step changes mMapMatrix and calls refreshUI. The next
 * layout moves markers onto getMatrixRectF(), and onDraw paints the bitmap through the same
 * matrix. When a finger lifts, controlBound either animates the scale back to originScale or
 * slides the edges back into the view, using SingleValueAnimator. mNowMatrixvalues is a shared
 * scratch copy of the matrix and is refilled before it is read.
 */
package com.caltevel.toolslib.widget.imagemap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 矢量图绘制控件
 */
public class ImageMapLayout extends RelativeLayout {
    public static final String TAG = "hyh_image_map";

    /**
     * Index 0 holds the matrix X scale, which the zoom limits and controlBound read as the current
     * zoom.
     */
    float[] mNowMatrixvalues; //当前Matirix中所有数值
    /**
     * Keyed by marker id; onLayout looks markers up by their child view's id, so the two must
     * match.
     */
    private Map<Integer, ImageMapMarkerView> mMarkerMap; //MapMarker数组
    private ImageMapMarkerView playMarkView;
    //操作数据
    Paint mPaint; //Paint对象
    private Matrix mMapMatrix; //当前Matrix
    /**
     * Finger spacing at the previous pinch step; 0 means no base yet, so the next move only
     * records a distance.
     */
    private float mLastDistancce; //上一次触点距离
    private float mLastSinglePointX; //上一次单触点X坐标
    private float mLastSinglePointY; //上一次单触点Y坐标
    /**
     * Last factor multiplied into the matrix, not the total zoom.
     */
    private float mLastScale; //上一次计算后的Scale
    private float mInitTranslateX; //初始化移动X
    private float mInitTranslateY; //初始化移动Y
    private float mMinScale = 0.4f; //默认最小缩放率
    private float mMaxScale = 8.0f; //默认最大缩放率
    /**
     * Allowed gap between a bitmap edge and the view edge while panning; reset to 0 on every
     * measure and rescaled by resetScale(Bitmap).
     */
    private float mMaxTranslateX;
    private float mMaxTranslateY;
    //控制参数
    private boolean mCouldMove = true; //双指缩放时，禁止单指移动
    private int mNowBoundStates = 0; //当前应该执行边界处理的状态（0:不处理；11～18：见BOUND_*常量）
    //View的具体参数
    private int mViewWidth; //View的宽度
    private int mViewHeight; //View的高度
    //外部传入的参数（Bitmap参数和标准放大比例）
    private Bitmap mMapBitmap; //当前已绘制的矢量图
    /**
     * Matrix scale that controlBound animates back to when the map is zoomed out below it.
     */
    private float originScale = 1; //初始化后的放大比例
    /**
     * Pivot for growth in onSizeChanged, computed on first growth and reused afterwards.
     */
    private float centerX;
    private float centerY;
    private Context mContext;
    private int initMapViewWidth;
    private int initMapViewHeight;
    /**
     * Fit scale of the bitmap; resetScale(Bitmap) divides the new fit by it to rescale the limits.
     */
    private float mapImageScale;


    public ImageMapLayout(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public ImageMapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public ImageMapLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }


    private void init() {
        // A ViewGroup skips onDraw unless told otherwise, and onDraw paints the map.
        setWillNotDraw(false);
        mMapMatrix = new Matrix();

        //初始化Paint对象
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(Color.RED);
        mPaint.setStrokeWidth(10f);
        mPaint.setStyle(Paint.Style.STROKE);

        //初始化matrix变量
        mNowMatrixvalues = new float[9];

        //初始容器
        mMarkerMap = new HashMap<>();
    }

    /**
     * Truncates, so 30dp at density 2.75 gives 82.5, which becomes 82 px.
     */
    public int dp2px(Context context, float dipValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale);
    }

    /**
     * Picks a power-of-two decode divisor. For a 4000x3000 image with a 1000x750 target, the
     * halves are 2000 and 1500, and the loop goes 1, 2, 4, then stops at 500 < 750, giving 4 and a
     * 1000x750 decode. If both targets are 0, or the image already fits, it returns 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // 源图片的高度和宽度
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if ((reqHeight > 0 || reqWidth > 0) && (height > reqHeight || width > reqWidth)) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // 取最大的2的幂，使一半宽高除以它后仍不小于目标宽高
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The first decode reads only the bounds into opt, which sets the sample size for the real
     * decode. With mViewWidth still 0, the divisor is 1 and the scale below falls back to 1.
     */
    public void initImageWH(File file) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), opt);
        opt.inSampleSize = ImageMapLayout.calculateInSampleSize(opt, mViewWidth, mViewHeight);
        // 使用获取到的inSampleSize值再次解析图片
        opt.inJustDecodeBounds = false;
        Bitmap originBitmap = BitmapFactory.decodeFile(file.getPath(), opt);
        // A file that is no image decodes to null; the map is then left as it was.
        if (originBitmap == null) return;
        // Replaces the matrix and the marker map. Markers added before this call are no longer
        // found by onLayout, so add them afterwards.
        init();
        float imgH = originBitmap.getHeight();
        float imgW = originBitmap.getWidth();

        int viewW = mViewWidth;
        mInitTranslateY = dp2px(mContext,30);
        mInitTranslateX = 0;

        Matrix matrix = new Matrix();
        float scaleW = viewW / imgW;
        // Algebraically this equals viewW / imgW, so both factors match and the bitmap is scaled
        // uniformly to the view width, e.g. a 500-wide image in a 1000-wide view gets 2.0.
        float scaleH = viewW * imgH / imgW / imgH;
        // A zero factor, as when the view width is still 0, would collapse the bitmap, so 1.0 is
        // used instead.
        scaleW = scaleW == 0 ? 1.0F : scaleW;
        scaleH = scaleH == 0 ? 1.0F : scaleH;
        matrix.postScale(scaleW, scaleH);
        mapImageScale = scaleW >= scaleH ? scaleW : scaleH;
        Bitmap resizedBitmap = Bitmap.createBitmap(originBitmap, 0, 0, (int) imgW, (int) imgH, matrix, true);
        mMapBitmap = resizedBitmap;
        if (originBitmap != null && resizedBitmap != null && !originBitmap.equals(resizedBitmap)) {
            if (!originBitmap.isRecycled()) {
                originBitmap = null;
            }
        }
        Log.d("time", "--time-3- " + System.currentTimeMillis());
        // Shifts the fresh matrix down by 30dp. The panning and edge code subtracts the same 30dp
        // from the top edge.
        mMapMatrix.postTranslate(mInitTranslateX, mInitTranslateY);
        refreshUI();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        if (widthMode == MeasureSpec.EXACTLY) {
            // Sizes are taken only in EXACTLY mode; otherwise the previous values, initially 0,
            // are kept and reported as the measured size.
            mViewWidth = MeasureSpec.getSize(widthMeasureSpec); //父容器已经确定了自己的大小，宽度和高度都被设置成对应的值
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            mViewHeight = MeasureSpec.getSize(heightMeasureSpec);
        }

        // Panning limits go back to zero gaps on each measure, so a later resetScale(Bitmap)
        // rescales from 0.
        mMaxTranslateX = 0;
        mMaxTranslateY = 0;
        setMeasuredDimension(mViewWidth, mViewHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Records the first known size once, taken from the measured fields rather than from w and
        // h.
        if (initMapViewWidth == 0 || initMapViewHeight == 0) {
            Log.d(TAG, "onSizeChanged() ----  11");
            initMapViewWidth = mViewWidth;
            initMapViewHeight = mViewHeight;
        }
        if (mMapBitmap != null) {
            // A first size (from 0) gives no ratio to grow by; the map keeps the size it was read at.
            if (w > oldw && oldw > 0 && oldh > 0) {
                float matrixW = getMatrixRectF().width();
                float matrixH = getMatrixRectF().height();
                // Growth applies only when the map does not already cover the new size in both
                // directions.
                if (!(matrixW > w && matrixH > h)) {
                    float scale = (float) h / oldh;
                    float temp = (float) w / oldw;
                    // Uses the larger ratio. Rotating from 1080x1920 to 1920x1080 gives h ratio
                    // 0.5625 and w ratio 1.78, so the map grows by 1.78 about its center.
                    scale = scale > temp ? scale : temp;
                    if (mMapMatrix != null) {
                        if (centerX == 0 || centerY == 0) {
                            centerX = matrixW / 2 + getMatrixRectF().left;
                            centerY = matrixH / 2 + getMatrixRectF().top;
                        }

                        Log.d(TAG, "onSizeChanged() ----  22");
                        mMapMatrix.postScale(scale, scale, centerX, centerY);
                        mLastScale = scale;
                        refreshUI();
                    }
                }
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Without markers the children keep RelativeLayout's own placement.
        if (mMarkerMap != null && mMarkerMap.size() >= 1) {
            Log.d(TAG, "onLayout()");
            RectF matrixRectF = getMatrixRectF();
            mMapMatrix.getValues(mNowMatrixvalues);

            List<View> mPlayUserViews = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                // Children without a marker entry, including views whose marker was replaced under
                // the same id, are left where RelativeLayout put them.
                ImageMapMarkerView marker = mMarkerMap.get(getChildAt(i).getId());
                if (marker != null) {
                    mPlayUserViews.add(marker.getView());
                    // Id -1001 is a callout marker drawn beside its point and shifted up by 26 px
                    // twice by default. Near the edges it flips sides so it stays on the map: x >
                    // 0.72 puts it left of the point, x < 0.28 right, y < 0.22 below, and y > 0.79
                    // directly above without the extra gap.
                    if (getChildAt(i).getId() == -1001) {
                        Log.d("tag", "---tag--- getX= " + marker.getX() + " getY= " + marker.getY());
                        int centerX = (int) (matrixRectF.left + matrixRectF.width() * marker.getX()) ;
                        int centerY = (int) (matrixRectF.top + matrixRectF.height() * marker.getY()) - 26;
                        int w = getChildAt(i).getMeasuredWidth();
                        int h = getChildAt(i).getMeasuredHeight();
                        Log.d("tag", "---tag---centerX= " + centerX + " centerY=  " + centerY + " width=  " + matrixRectF.width() + "  height=  " + matrixRectF.height());
                        int left = centerX - w / 2;
                        int right = centerX + w / 2;
                        int top = centerY - h - 26;
                        int bottom = centerY - 26;
                        if (marker.getX() > 0.72) {
                            left = centerX - w;
                            right = centerX;
                        }
                        if (marker.getX() < 0.28) {
                            left = centerX;
                            right = centerX + w;
                        }
                        if (marker.getY() < 0.22) {
                            top = centerY;
                            bottom = centerY + h;
                        }
                        if (marker.getY() > 0.79) {
                            top = centerY - h;
                            bottom = centerY ;
                        }
                        getChildAt(i).layout(left, top, right, bottom );
                    } else {
                        // Ordinary markers sit with their bottom center on the point. With rect
                        // left 0, width 1000, x 0.5 and a 60 px child, this gives 470..530
                        // horizontally, with the bottom at centerY.
                        int centerX = (int) (matrixRectF.left + matrixRectF.width() * marker.getX());
                        int centerY = (int) (matrixRectF.top + matrixRectF.height() * marker.getY());
                        getChildAt(i).layout(centerX - getChildAt(i).getMeasuredWidth() / 2,
                                centerY - getChildAt(i).getMeasuredHeight(),
                                centerX + getChildAt(i).getMeasuredWidth() / 2,
                                centerY);
                    }
                }
            }
            // Raises marker views above any other children, in child order.
            for (View mPlayUserView : mPlayUserViews) {
                mPlayUserView.bringToFront();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (mMapBitmap == null) return;
        Log.d("time", "--time-4- " + System.currentTimeMillis());
        // Keeps the transformed bitmap from painting outside the measured view area.
        canvas.clipRect(0, 0, mViewWidth, mViewHeight);

        canvas.drawBitmap(mMapBitmap, mMapMatrix, mPaint);
        Log.d("time", "--time-5- " + System.currentTimeMillis());
    }

    private void setMaxScale(int maxScale) {
        mMaxScale = maxScale;
    }

    //********************************************************  点位控制  *********************************************************************************************************//
    public void addMarker(ImageMapMarkerView marker) {
        addView(marker.getView());
        //添加
        mMarkerMap.put(marker.getId(), marker);
        refreshUI();
    }

    /**
     * Null entries are skipped, and layout is requested once for the whole list.
     */
    public void addMarkerList(List<ImageMapMarkerView> markers) {
        for (ImageMapMarkerView marker : markers) {
            if (marker == null) continue;
            addView(marker.getView());
            //添加
            mMarkerMap.put(marker.getId(), marker);
        }
        refreshUI();
    }

    /**
     * Removes the child only. The map entry stays, but onLayout walks the children, so the removed
     * view is not placed again.
     */
    public void removeMarker(View view) {
        removeView(view);
    }
//**********************************************************  Touch  **********************************************************************************************************//

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both handlers run on every event, and each acts only on its own pointer count. Returning
        // true keeps the rest of the gesture coming to this view.
        Log.d(TAG, "onTouchEvent()");
        //获取数组
        mMapMatrix.getValues(mNowMatrixvalues);

        scaleCanvas(event);
        translateCanvas(event);


        return true;
    }

    private void scaleCanvas(MotionEvent event) {
        if (event.getPointerCount() == 2) { //双触点
            Log.d(TAG, "scaleCanvas() " + event.getAction());
            // Blocks single-finger panning until the next single-finger ACTION_UP, so the finger
            // left after a pinch does not drag the map.
            mCouldMove = false;
            float distance;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    float a = event.getY(1) - event.getY(0);
                    float b = event.getX(1) - event.getX(0);
                    mLastDistancce = (float) Math.sqrt(a * a + b * b);
                    break;
                case MotionEvent.ACTION_POINTER_UP: //第一触点抬起
                case MotionEvent.ACTION_POINTER_2_UP: //第二触点抬起
                    mLastDistancce = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float disY = Math.abs(event.getY(1) - event.getY(0));
                    float disX = Math.abs(event.getX(1) - event.getX(0));
                    distance = (float) Math.sqrt(disX * disX + disY * disY);
                    // factor is applied only when a base distance exists, so a zero base never
                    // reaches the matrix.
                    float factor = distance / mLastDistancce;
                    if (mLastDistancce != 0) {
                        //限制边界缩放
                        if ((mNowMatrixvalues[0] > mMaxScale && factor > 1.0f) || (mNowMatrixvalues[0] < mMinScale && factor < 1.0f)) {
                            return;
                        }
                        // Pivots on the midpoint between the two fingers, so the point under them
                        // stays put while zooming.
                        mMapMatrix.postScale(factor, factor, event.getX(0) + (event.getX(1) - event.getX(0)) / 2, event.getY(0) + (event.getY(1) - event.getY(0)) / 2);
                        mLastScale = factor;
                    }
                    mLastDistancce = distance;
                    refreshUI();
                    break;
            }

        }
    }

    private void translateCanvas(MotionEvent event) {
        if (event.getPointerCount() == 1) {
            Log.d(TAG, "translateCanvas() " + event.getAction());
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastSinglePointX = event.getX();
                    mLastSinglePointY = event.getY();


                    // A touch hides the -1001 callout by removing its view. Its map entry stays.
                    ImageMapMarkerView marker = mMarkerMap.get(-1001);
                    if (marker != null) {
                        Log.d("tag", "----xy-----" + mLastSinglePointX + "  --  " + mLastSinglePointY + " -- " + marker.getX() + " -- " + marker.getY());
                        removeView(marker.getView());
                    }
                    break;
                case MotionEvent.ACTION_MOVE: //Move事件

                    if (!mCouldMove) {
                        break;
                    } else {
                        // Movement is measured against the previous event, and the last point is
                        // updated after each applied move, so moves add up step by step.
                        float moveX = event.getX() - mLastSinglePointX;
                        float moveY = event.getY() - mLastSinglePointY;

                        //限制边界滑动
                        RectF martrxRectF = getMatrixRectF();
                        // The top edge is measured 30dp lower, matching the offset given in
                        // initImageWH, so that offset counts as a zero gap.
                        float top = martrxRectF.top - dp2px(mContext, 30);
                        // A move that would push an edge already at its limit further away is
                        // dropped on that axis.
                        if (!((martrxRectF.left >= mMaxTranslateX) && moveX > 0) && !((martrxRectF.right <= mViewWidth - mMaxTranslateX) && moveX < 0)) {

                        } else {
                            moveX = 0;
                        }
                        if (!((top >= mMaxTranslateY) && moveY > 0) && !((martrxRectF.bottom <= mViewHeight - mMaxTranslateY) && moveY < 0)) {

                        } else {
                            moveY = 0;
                        }

                        // Clamps a partial move so the edge stops exactly at the limit. With max
                        // 0, left -50 and moveX 80, moveX becomes 50 and left ends at 0.
                        if (moveX > 0 && martrxRectF.left + moveX > mMaxTranslateX) {
                            moveX = mMaxTranslateX - martrxRectF.left;
                        }
                        if (moveX < 0 && martrxRectF.right + moveX < mViewWidth - mMaxTranslateX) {
                            moveX = -(mMaxTranslateX - (mViewWidth - martrxRectF.right));
                        }
                        if (moveY > 0 && top + moveY > mMaxTranslateY) {
                            moveY = mMaxTranslateY - top;
                        }
                        if (moveY < 0 && martrxRectF.bottom + moveY < mViewHeight - mMaxTranslateY) {
                            moveY = -(mMaxTranslateY - (mViewHeight - martrxRectF.bottom));
                        }
                        mMapMatrix.postTranslate(moveX, moveY);
                        Log.d("tag", "--translateCanvas-- " + moveY);
                        mLastSinglePointX = event.getX();
                        mLastSinglePointY = event.getY();
                        refreshUI();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    mLastSinglePointX = 0;
                    mLastSinglePointY = 0;
                    mLastDistancce = 0;
                    mCouldMove = true;
                    // Runs only when the last finger lifts, so edge correction starts after the
                    // gesture ends.
                    controlBound();
                    break;
            }

        }
    }

    /**
     * Makes one correction per call: scale first, then edges. The scale animation calls this again
     * when it ends, which then handles the edges.
     */
    public void controlBound() {
        RectF rectF = getMatrixRectF();
        mMapMatrix.getValues(mNowMatrixvalues);
        float scale = mNowMatrixvalues[0];
        // A scale within 0.001 below originScale counts as equal, so 0.9995 against 1.0 does not
        // start a zoom animation.
        if (scale < originScale && scale + 0.001f > originScale) scale = originScale;
        if (scale < originScale) {
            scaleBoundAnimation(rectF);
        } else {
            // Picks which edges show a gap. Combinations not covered here, such as a top edge
            // exactly at 0, leave the state at 0 and give a zero translation.
            if (rectF.top > 0) {
                if (rectF.left > 0) mNowBoundStates = BOUND_TOPANDLEFT;
                else if (rectF.right < mViewWidth) mNowBoundStates = BOUND_RIGHTANDTOP;
                else mNowBoundStates = BOUND_ONLY_TOP;
            } else if (rectF.top < 0 && rectF.bottom > mViewHeight) {
                if (rectF.left > 0) mNowBoundStates = BOUND_ONLY_LEFT;
                else if (rectF.right < mViewWidth) mNowBoundStates = BOUND_ONLY_RIGHT;
            } else if (rectF.top < 0 && rectF.bottom < mViewHeight) {
                if (rectF.left > 0) mNowBoundStates = BOUND_LEFTANDBOTTOM;
                else if (rectF.right < mViewWidth) mNowBoundStates = BOUND_RIGHTANDBOTTOM;
                else mNowBoundStates = BOUND_ONLY_BOTTOM;
            }
            translateBoundAnimation(rectF);
        }
    }

    /**
     * The pivot is the center of the rect passed in, fixed for the whole animation.
     */
    public void scaleBoundAnimation(final RectF martrixRectF) {
        mMapMatrix.getValues(mNowMatrixvalues);
        final float startScale = mNowMatrixvalues[0];
        final float[] lastScale = new float[]{0};
        SingleValueAnimator singleValueAnimator = SingleValueAnimator.getInstance();
        singleValueAnimator.setOnUpdateListener(new SingleValueAnimator.OnUpdateListener() {
            @Override
            public void update(int total, int now) {
                // The first tick only records a target. Later ticks multiply by the new target
                // over the previous one, so the product runs from the first target to originScale.
                // Start 0.5, origin 1, ticks at now 0, 5 and 10 record 0.5, then apply 1.5 and
                // 1.333, reaching 1.0.
                if (lastScale[0] != 0) {
                    float factor = (startScale + ((float) now / total) * (originScale - startScale)) / lastScale[0];

                    mMapMatrix.postScale(factor, factor, martrixRectF.left + martrixRectF.width() / 2, martrixRectF.top + martrixRectF.height() / 2);
                    mLastScale = factor;
                    refreshUI();
                }
                lastScale[0] = startScale + ((float) now / total) * (originScale - startScale);
            }

            @Override
            public void end() {
                controlBound();
            }
        });
        singleValueAnimator.startAnimation();
    }

    public void translateBoundAnimation(RectF rectF) {
        // Gaps are positive when the right or bottom edge sits inside the view, so adding them
        // moves the map out to that edge.
        float boundRight = mViewWidth - rectF.right;
        float boundBottom = mViewHeight - rectF.bottom;
        // Top gap measured against the 30dp offset: at density 3 a top of 100 px gives 10, so the
        // map moves up to 90 px.
        float boundTop = rectF.top - dp2px(mContext,30);
        float boundTranslateX = 0;
        float boundTranslateY = 0;
        switch (mNowBoundStates) {
            case BOUND_ONLY_TOP:
                boundTranslateY = -boundTop;
                break;
            case BOUND_ONLY_LEFT:
                boundTranslateX = -rectF.left;
                break;
            case BOUND_TOPANDLEFT:
                boundTranslateX = -rectF.left;
                boundTranslateY = -boundTop;
                break;
            case BOUND_ONLY_RIGHT:
                boundTranslateX = boundRight;
                break;
            case BOUND_RIGHTANDTOP:
                boundTranslateX = boundRight;
                boundTranslateY = -boundTop;
                break;
            case BOUND_ONLY_BOTTOM:
                boundTranslateY = boundBottom;
                break;
            case BOUND_RIGHTANDBOTTOM:
                boundTranslateX = boundRight;
                boundTranslateY = boundBottom;
                break;
            case BOUND_LEFTANDBOTTOM:
                boundTranslateX = -rectF.left;
                boundTranslateY = boundBottom;
                break;
        }
        final float finalBoundTranslateX = boundTranslateX;
        final float finalBoundTranslateY = boundTranslateY;
        final float[] lastTranslateXY = new float[2];
        SingleValueAnimator singleValueAnimator = SingleValueAnimator.getInstance();
        singleValueAnimator.setOnUpdateListener(new SingleValueAnimator.OnUpdateListener() {
            @Override
            public void update(int total, int now) {
                // Each tick applies only the change since the last tick, so the steps add up to
                // the full offset when now reaches total.
                float gapX = (finalBoundTranslateX * ((float) now / total)) - lastTranslateXY[0];
                lastTranslateXY[0] = finalBoundTranslateX * ((float) now / total);
                float gapY = (finalBoundTranslateY * ((float) now / total)) - lastTranslateXY[1];
                lastTranslateXY[1] = finalBoundTranslateY * ((float) now / total);
                mMapMatrix.postTranslate(gapX, gapY);
                Log.d("tag", "--translateBoundAnimation-- " + gapY);
                refreshUI();
            }

            @Override
            public void end() {

            }
        });
        singleValueAnimator.startAnimation();
        // Cleared right after starting; the offsets are already held in the final copies used by
        // the listener.
        mNowBoundStates = 0;
    }

    /**
     * 获取当前Matrix的RectF
     */
    private RectF getMatrixRectF() {
        Matrix matrix = mMapMatrix;
        RectF rectF = new RectF();
        if (mMapBitmap != null) {
            rectF.set(0, 0, mMapBitmap.getWidth(), mMapBitmap.getHeight()); //画布的大小
            matrix.mapRect(rectF);
        }
        return rectF;
    }

    private void movePointToCenter() {

    }

    /**
     * Matrix changes take effect through layout, which moves the markers to the new rect.
     */
    private void refreshUI() {
        requestLayout();
    }

    /**
     * With the bitmap cleared, onDraw returns early until initImageWH loads a new one.
     */
    public void onDestroy() {
        if (mMapBitmap != null) {
            mMapBitmap.recycle();
            mMapBitmap = null;
        }
    }

    public void resetScale() {
        Log.d(TAG, "resetScale()");
        mLastSinglePointX = 0;
        mLastSinglePointY = 0;
        mLastDistancce = 0;
        mCouldMove = true;
        // The matrix is scaled by the base scale over its current scale, back to originScale.
        mMapMatrix.getValues(mNowMatrixvalues);
        // Current scale 2 with originScale 1 gives a 0.5 factor about the view origin;
        // controlBound then slides the edges back.
        mMapMatrix.postScale(originScale / mNowMatrixvalues[0], originScale / mNowMatrixvalues[0], 0, 0);
        controlBound();
    }

    /**
     * scale is a factor multiplied into the matrix, not an absolute zoom, and only factors within
     * the min and max limits are accepted.
     */
    public void setScale(float scale) {
        if (scale < mMinScale || scale > mMaxScale) return;
        mMapMatrix.postScale(scale, scale, 0, 0);
        mLastScale = scale;
        refreshUI();
    }

    /**
     * Returns the last factor applied by a pinch, setScale, a size change or the zoom animation,
     * not the total zoom.
     */
    public float getScale() {
        return mLastScale;
    }

    public void initImageWH(Bitmap mapBitmap) {

    }

    /**
     * Computes the size that makes the bitmap cover the view and the offset that centers the
     * overflow. For a 1000x1000 image in 1080x1920, height wins: 1920x1920, with X offset -420.
     */
    public void resetScale(Bitmap mapBitmap) {
        float imgH = mapBitmap.getHeight();
        float imgW = mapBitmap.getWidth();
        float imgHAfterW = 0;
        float imgWAfterH = 0;
        int viewW = mViewWidth;
        int viewH = mViewHeight;
        if (viewH / imgH > viewW / imgW) {
            imgHAfterW = viewH;//图片经过等比例放大后的高度
            imgWAfterH = viewH * imgW / imgH;//图片高度拉伸至和tv一样高后的宽度
            mInitTranslateY = 0;
            mInitTranslateX = -Math.abs((imgWAfterH - viewW) / 2.0f);//将横向居中
        } else {
            imgWAfterH = viewW;
            imgHAfterW = viewW * imgH / imgW;
            mInitTranslateY = -Math.abs((imgHAfterW - viewH) / 2.0f);//将纵向居中
            mInitTranslateX = 0;
        }
        float scaleW = imgWAfterH / imgW;
        float scaleH = imgHAfterW / imgH;
        float scale = scaleW >= scaleW ? scaleW : scaleH;
        // The new fit over the previous one rescales every zoom and pan limit. A fit of 1.92 after
        // 1.08 multiplies originScale, the limits and the gaps by about 1.78. The matrix itself is
        // left for controlBound to adjust.
        float ratio = scale / mapImageScale;
        originScale *= ratio;
        mMaxScale *= ratio;
        mMinScale *= ratio;
        mMaxTranslateX *= ratio;
        mMaxTranslateY *= ratio;
        mapImageScale = scale;
        controlBound();
    }


    /**
     * Edge states read by translateBoundAnimation; 0 means nothing to correct.
     */
    private static final int BOUND_ONLY_TOP = 11;
    private static final int BOUND_ONLY_LEFT = 12;
    private static final int BOUND_TOPANDLEFT = 13;
    private static final int BOUND_RIGHTANDTOP = 15;
    private static final int BOUND_ONLY_RIGHT = 14;
    private static final int BOUND_ONLY_BOTTOM = 16;
    private static final int BOUND_LEFTANDBOTTOM = 18;
    private static final int BOUND_RIGHTANDBOTTOM = 17;


}
