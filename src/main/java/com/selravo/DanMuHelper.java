/*
 * Builds scrolling-comment models from DanmakuEntity values and hands them to registered display
 * parents. Parents are kept as weak references in the order they are added. addDanMu routes sent
 * comments to the first parent and all others to the second, at different speeds. createDanMuView
 * gives type-1 entities an avatar, a level badge and touch, while other types get larger plain
 * text. release shuts down every live parent and nulls the shared list and context, after which
 * add and addDanMu do nothing.
 */
package com.selravo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.anbetter.danmuku.model.DanMuModel;
import com.anbetter.danmuku.model.utils.DimensionUtil;
import com.anbetter.danmuku.view.IDanMuParent;
import com.anbetter.danmuku.view.OnDanMuTouchCallBackListener;
import com.bean.DanmakuEntity;
import com.facebook.fresco.helper.Phoenix;
import com.facebook.fresco.helper.listener.IResult;
import com.facebook.fresco.helper.utils.CircleBitmapTransform;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import talrovik.tuibiji.hubeigrabdoll.R;

public final class DanMuHelper {
    /**
     * Only the application context is kept, so the helper never holds a reference to an activity.
     */
    private Context mContext;
    /**
     * Position matters here: index 0 receives sent comments and index 1 receives the rest. Weak
     * references let a parent be collected while it is still registered.
     */
    private ArrayList<WeakReference<IDanMuParent>> mDanMuViewParents;

    public DanMuHelper(Context context) {
        mContext = context.getApplicationContext();
        mDanMuViewParents = new ArrayList<>();
    }

    /**
     * Releases each parent that is still reachable, then clears and nulls the list. Calling it a
     * second time skips the loop because the list is already null.
     */
    public void release() {
        if (mDanMuViewParents != null) {
            for (WeakReference<IDanMuParent> reference : mDanMuViewParents) {
                if (reference != null) {
                    IDanMuParent parent = reference.get();
                    if (parent != null) {
                        parent.release();
                    }
                }
            }

            mDanMuViewParents.clear();
            mDanMuViewParents = null;
        }

        mContext = null;
    }

    /**
     * Clears the parent before registering it so it starts empty. A null parent still takes a
     * slot; its reference returns null, so comments routed to that slot are dropped.
     */
    public void add(IDanMuParent parent) {
        if (parent != null) {
            parent.clear();
        }

        if (mDanMuViewParents != null) {
            mDanMuViewParents.add(new WeakReference<>(parent));
        }

    }

    /**
     * Needs at least two registered parents, because a comment that is not sent reads index 1.
     * Sent comments get speed 5 and the rest speed 6.
     */
    public void addDanMu(DanmakuEntity entity, boolean isSend) {
        if(mDanMuViewParents != null) {
            WeakReference<IDanMuParent> reference = mDanMuViewParents.get(0);
            if(!isSend) {
                reference = mDanMuViewParents.get(1);
            }

            // The model is built before the target reference is checked, so a comment for a
            // collected parent is still constructed and then discarded.
            DanMuModel model = createDanMuView(entity);
            if(!isSend) {
                model.setSpeed(6);
            } else {
                model.setSpeed(5);
            }
            if(reference != null && model != null) {
                if(reference.get() != null) {
                    reference.get().add(model);
                }

            }
        }


    }

    /**
     * Assembles one comment model. All types share display type 1, priority 50 and a 30dp left
     * margin; the entity type then decides between the rich layout and the plain text layout.
     */
    private DanMuModel createDanMuView(DanmakuEntity entity) {
        final DanMuModel danMuView = new DanMuModel();
        danMuView.setDisplayType(1);
        // 显示的优先级
        danMuView.setPriority(50);
        // 根据自己的需求，动态创建出来的自定义view，
        //为了防止当弹幕快速出现的时候，前后view之间太过于拥挤，
        // 可以设置一个间距值（单位px）
        danMuView.marginLeft = DimensionUtil.dpToPx(mContext, 30);
        if(entity.getType() == 1) {
            final int avatarSize = DimensionUtil.dpToPx(mContext, 30);
            danMuView.avatarWidth = avatarSize;
            danMuView.avatarHeight = avatarSize;

            String avatarUrl = entity.getAvatar();

            // The avatar is set inside the result callback and cropped to a circle there, so the
            // model is returned before the avatar field is necessarily filled.
            Phoenix.with(mContext)
                    .setUrl(avatarUrl)
                    .setWidth(avatarSize)
                    .setHeight(avatarSize)
                    .setResult(new IResult<Bitmap>() {
                        @Override
                        public void onResult(Bitmap result) {
                            danMuView.avatar = CircleBitmapTransform.transform(result);
                        }
                    })
                    .load();

            int level = entity.getLevel();
            // 等级图标
            final int levelResId = getLevelResId(level);
            Drawable drawable = ContextCompat.getDrawable(mContext, levelResId);
            // drawable2Bitmap returns null for drawable types other than bitmap and nine-patch, so
            // levelBitmap can be null.
            danMuView.levelBitmap = drawable2Bitmap(drawable);

            // 等级图标的宽高
            danMuView.levelBitmapWidth = DimensionUtil.dpToPx(mContext, 70);
            danMuView.levelBitmapHeight = DimensionUtil.dpToPx(mContext, 25);

            // 等级图标的左边距
            danMuView.levelMarginLeft = DimensionUtil.dpToPx(mContext, 5);

            // 等级文字
            if(level > 0 && level < 100) {
                String levelText = null;
                if(level == 0) {

                } else if(level == 1) {
                    levelText = "普通";
                } else if(level == 2) {
                    levelText = "普通";
                } else if(level == 3) {
                    levelText = "标准";
                } else if(level == 4) {
                    levelText = "黄金";
                } else if(level == 5) {
                    levelText = "铂金";
                } else if(level == 6) {
                    levelText = "钻石";
                } else if(level == 7) {
                    levelText = "至尊";
                } else if(level > 7){
                    levelText = "皇冠";
                }
                danMuView.levelText = levelText;
                danMuView.levelTextColor = ContextCompat.getColor(mContext, R.color.white);
                danMuView.levelTextSize =  DimensionUtil.spToPx(mContext, 14);
            }


            // 弹幕内容
            String nameText = entity.getName() + "：";
            String danMuContent = entity.getText();
            SpannableString text = new SpannableString(nameText + danMuContent);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)), 0, nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            danMuView.textSize = DimensionUtil.spToPx(mContext, 16);
            danMuView.textColor = ContextCompat.getColor(mContext, R.color.light_green);
            danMuView.textMarginLeft = DimensionUtil.dpToPx(mContext, 5);
            danMuView.text = text;

            // 弹幕背景
            danMuView.textBackground = ContextCompat.getDrawable(mContext, R.drawable.corners_danmu);
            danMuView.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 15);
            danMuView.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 3);
            danMuView.textBackgroundPaddingBottom = DimensionUtil.dpToPx(mContext, 3);
            danMuView.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 15);

            // Touch is enabled only for the rich layout, and its callback does nothing with the
            // touched model.
            danMuView.enableTouch(true);

            danMuView.setOnTouchCallBackListener(new OnDanMuTouchCallBackListener() {
                @Override
                public void callBack(DanMuModel danMuModel) {

                }
            });

        } else {
            // 绘制文字
            String nameText = entity.getName() + "：";
            String danMuContent = entity.getText();
            SpannableString text = new SpannableString(nameText + danMuContent);
            text.setSpan(new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.white)), 0, nameText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            danMuView.textSize = DimensionUtil.spToPx(mContext, 20);
            danMuView.textColor = ContextCompat.getColor(mContext, R.color.main_color);
            danMuView.textMarginLeft = DimensionUtil.dpToPx(mContext, 5);
            danMuView.text = text;

            danMuView.textBackground = ContextCompat.getDrawable(mContext, R.drawable.corners_danmu);
            danMuView.textBackgroundMarginLeft = DimensionUtil.dpToPx(mContext, 15);
            danMuView.textBackgroundPaddingTop = DimensionUtil.dpToPx(mContext, 3);
            danMuView.textBackgroundPaddingBottom = DimensionUtil.dpToPx(mContext, 3);
            danMuView.textBackgroundPaddingRight = DimensionUtil.dpToPx(mContext, 15);

            danMuView.enableTouch(false);
        }







        return danMuView;
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy. A nine-patch is drawn at its intrinsic
     * size into a new bitmap, using ARGB_8888 unless it is opaque, in which case RGB_565 is used.
     */
    public Bitmap drawable2Bitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable)drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            Bitmap bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                            : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable
                    .getIntrinsicHeight());
            drawable.draw(canvas);
            return bitmap;
        } else {
            return null;
        }
    }

    /**
     * Maps levels in pairs: 0 to stage zero, 1–2 to stage two, 3–4 to stage three and 5–6 to stage
     * one. Level 7 and every other value, including negatives, fall back to stage five.
     */
    public int getLevelResId(int level) {
        int levelResId = R.drawable.icon_level_stage_five;
        switch (level) {
            case 0:
                levelResId = R.drawable.icon_level_stage_zero;
                break;
            case 1:
            case 2:
                levelResId = R.drawable.icon_level_stage_two;
                break;
            case 3:
            case 4:
                levelResId = R.drawable.icon_level_stage_three;
                break;
            case 5:
            case 6:
                levelResId = R.drawable.icon_level_stage_one;
                break;
            case 7:
            default:
                levelResId = R.drawable.icon_level_stage_five;
                break;
        }

        return levelResId;
    }
}
