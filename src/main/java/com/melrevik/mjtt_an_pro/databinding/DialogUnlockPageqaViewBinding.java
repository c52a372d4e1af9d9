/*
 * Collects the views of the dialog_unlock_pageqa_view layout into typed, non-null fields so
 * callers can reach them without their own findViewById calls. Both inflate overloads inflate that
 * layout and pass its root to bind, and bind can also wrap a root that was inflated elsewhere.
 * bind looks up twenty-six ids in a fixed order and calls the private constructor only when every
 * one is found. The first id that is absent stops the chain and is named in a
 * NullPointerException. An instance holds nothing beyond these view references and never reassigns
 * them.
 */
package com.melrevik.mjtt_an_pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melrevik.mjtt_an_pro.R;

/**
 * DialogUnlockPageqaViewBinding 类是 ViewBinding 的一个具体实现，用于绑定布局 R.layout.dialog_unlock_pageqa_view。
 */
public final class DialogUnlockPageqaViewBinding implements ViewBinding {
    /**
     * Root of the bound layout, kept private and handed out through getRoot. It is the same object
     * bind received, cast to FrameLayout, so a layout whose top element is not a FrameLayout fails
     * in bind with a ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public fields are final and set once in the constructor, so each keeps pointing at the view
     * bind found, even if that view is later removed from the tree.
     */
    @NonNull
    public final LinearLayout allLayout;

    /**
     * The five buy buttons are looked up separately, by btn_buy_city through btn_buy_city5. None
     * is optional, so the layout must contain all five ids.
     */
    @NonNull
    public final Button btnBuyCity;

    @NonNull
    public final Button btnBuyCity2;

    @NonNull
    public final Button btnBuyCity3;

    @NonNull
    public final Button btnBuyCity4;

    @NonNull
    public final Button btnBuyCity5;

    /**
     * btnClose is typed Button, while btnClose2 and btnClose3 are ImageViews. bind assigns each
     * found view to its field's type, so changing a widget's class in the layout without changing
     * the field here throws ClassCastException during bind.
     */
    @NonNull
    public final Button btnClose;

    @NonNull
    public final ImageView btnClose2;

    @NonNull
    public final ImageView btnClose3;

    /**
     * citySingleDay and cityTotalDay are TextViews. Like every field here they are required, so
     * the layout cannot drop either without bind failing.
     */
    @NonNull
    public final TextView citySingleDay;

    @NonNull
    public final TextView cityTotalDay;

    /**
     * defLayout and rl1 are both held as FrameLayout, while allLayout and voiceLayout are
     * LinearLayouts. The same type rule applies to each.
     */
    @NonNull
    public final FrameLayout defLayout;

    /**
     * qaCount is found between def_layout and rl_1 in the lookup order. When several ids are
     * missing, that order decides which one the exception names.
     */
    @NonNull
    public final TextView qaCount;

    @NonNull
    public final FrameLayout rl1;

    @NonNull
    public final TextView tvCityIntro;

    @NonNull
    public final TextView tvCityIntro2;

    /**
     * tvCityPrice through tvCityPrice5 are five separate TextViews with no array or list linking
     * them, so code that walks them must name each field.
     */
    @NonNull
    public final TextView tvCityPrice;

    @NonNull
    public final TextView tvCityPrice2;

    @NonNull
    public final TextView tvCityPrice3;

    @NonNull
    public final TextView tvCityPrice4;

    @NonNull
    public final TextView tvCityPrice5;

    /**
     * tvTitle1 and tvTitle2 map to ids tv_title_1 and tv_title_2, with an underscore before the
     * digit, unlike btn_buy_city2 or tv_city_intro2. The id spelling in the layout must match
     * exactly.
     */
    @NonNull
    public final TextView tvTitle1;

    @NonNull
    public final TextView tvTitle2;

    /**
     * voiceImage, voiceLayout and voiceSize are the last three ids bind checks. A layout missing
     * any earlier id fails before these are searched.
     */
    @NonNull
    public final ImageView voiceImage;

    @NonNull
    public final LinearLayout voiceLayout;

    @NonNull
    public final TextView voiceSize;

    /**
     * DialogUnlockPageqaViewBinding 的构造函数。
     * @param rootView 布局的根视图。
     * @param allLayout R.id.all_layout。
     * @param btnBuyCity R.id.btn_buy_city。
     * @param btnBuyCity2 R.id.btn_buy_city2。
     * @param btnBuyCity3 R.id.btn_buy_city3。
     * @param btnBuyCity4 R.id.btn_buy_city4。
     * @param btnBuyCity5 R.id.btn_buy_city5。
     * @param btnClose R.id.btn_close。
     * @param btnClose2 R.id.btn_close2。
     * @param btnClose3 R.id.btn_close3。
     * @param citySingleDay R.id.city_single_day。
     * @param cityTotalDay R.id.city_total_day。
     * @param defLayout R.id.def_layout。
     * @param qaCount R.id.qa_count。
     * @param rl1 R.id.rl_1。
     * @param tvCityIntro R.id.tv_city_intro。
     * @param tvCityIntro2 R.id.tv_city_intro2。
     * @param tvCityPrice R.id.tv_city_price。
     * @param tvCityPrice2 R.id.tv_city_price2。
     * @param tvCityPrice3 R.id.tv_city_price3。
     * @param tvCityPrice4 R.id.tv_city_price4。
     * @param tvCityPrice5 R.id.tv_city_price5。
     * @param tvTitle1 R.id.tv_title_1。
     * @param tvTitle2 R.id.tv_title_2。
     * @param voiceImage R.id.voice_image。
     * @param voiceLayout R.id.voice_layout。
     * @param voiceSize R.id.voice_size。
     */
    private DialogUnlockPageqaViewBinding(@NonNull final FrameLayout rootView,
            @NonNull final LinearLayout allLayout, @NonNull final Button btnBuyCity,
            @NonNull final Button btnBuyCity2, @NonNull final Button btnBuyCity3,
            @NonNull final Button btnBuyCity4, @NonNull final Button btnBuyCity5,
            @NonNull final Button btnClose, @NonNull final ImageView btnClose2,
            @NonNull final ImageView btnClose3, @NonNull final TextView citySingleDay,
            @NonNull final TextView cityTotalDay, @NonNull final FrameLayout defLayout,
            @NonNull final TextView qaCount, @NonNull final FrameLayout rl1,
            @NonNull final TextView tvCityIntro, @NonNull final TextView tvCityIntro2,
            @NonNull final TextView tvCityPrice, @NonNull final TextView tvCityPrice2,
            @NonNull final TextView tvCityPrice3, @NonNull final TextView tvCityPrice4,
            @NonNull final TextView tvCityPrice5, @NonNull final TextView tvTitle1,
            @NonNull final TextView tvTitle2, @NonNull final ImageView voiceImage,
            @NonNull final LinearLayout voiceLayout, @NonNull final TextView voiceSize) {
        // Stores each reference as given, with no checks. Only bind calls this constructor, and
        // only after every lookup returned non-null, which is what the @NonNull marks on the
        // fields rely on.
        this.rootView = rootView;
        this.allLayout = allLayout;
        this.btnBuyCity = btnBuyCity;
        this.btnBuyCity2 = btnBuyCity2;
        this.btnBuyCity3 = btnBuyCity3;
        this.btnBuyCity4 = btnBuyCity4;
        this.btnBuyCity5 = btnBuyCity5;
        this.btnClose = btnClose;
        this.btnClose2 = btnClose2;
        this.btnClose3 = btnClose3;
        this.citySingleDay = citySingleDay;
        this.cityTotalDay = cityTotalDay;
        this.defLayout = defLayout;
        this.qaCount = qaCount;
        this.rl1 = rl1;
        this.tvCityIntro = tvCityIntro;
        this.tvCityIntro2 = tvCityIntro2;
        this.tvCityPrice = tvCityPrice;
        this.tvCityPrice2 = tvCityPrice2;
        this.tvCityPrice3 = tvCityPrice3;
        this.tvCityPrice4 = tvCityPrice4;
        this.tvCityPrice5 = tvCityPrice5;
        this.tvTitle1 = tvTitle1;
        this.tvTitle2 = tvTitle2;
        this.voiceImage = voiceImage;
        this.voiceLayout = voiceLayout;
        this.voiceSize = voiceSize;
    }

    /**
     * Satisfies ViewBinding.getRoot with a narrower return type, which Java allows for overrides.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the root as FrameLayout rather than View, so callers get the concrete type
        // without casting.
        return rootView;
    }

    /**
     * 获取 DialogUnlockPageqaViewBinding 的实例。
     * @param inflater LayoutInflater 对象。
     * @return DialogUnlockPageqaViewBinding 的实例。
     */
    @NonNull
    public static DialogUnlockPageqaViewBinding inflate(@NonNull final LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the root comes back detached and
        // gets no layout params from a parent. The caller must add it to a view hierarchy itself
        // to show it.
        return inflate(inflater, null, false);
    }

    /**
     * 获取 DialogUnlockPageqaViewBinding 的实例。
     * @param inflater LayoutInflater 对象。
     * @param parent ViewGroup 对象。
     * @param attachToParent 是否附加到父视图。
     * @return DialogUnlockPageqaViewBinding 的实例。
     */
    @NonNull
    public static DialogUnlockPageqaViewBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the layout's own root rather
        // than parent. Passing parent still lets it build layout params of the parent's type for
        // that root.
        final View root = inflater.inflate(R.layout.dialog_unlock_pageqa_view, parent, false);
        // When attachToParent is true, parent must be non-null because addView is called on it.
        // Attaching happens before bind, but bind only searches below root, so the result is the
        // same either way.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * 绑定视图。
     * @param rootView 布局的根视图。
     * @return DialogUnlockPageqaViewBinding 的实例。
     */
    @NonNull
    public static DialogUnlockPageqaViewBinding bind(@NonNull final View rootView) {
        // viewId is overwritten with each id just before its lookup. When a lookup returns null
        // and control falls out of the nested ifs, viewId still holds the id that was missing.
        int viewId;
        viewId = R.id.all_layout;
        // findChildViewById searches the views under rootView, not rootView itself, and returns
        // null when the id is absent. A found view is cast to the local variable's type on
        // assignment.
        final LinearLayout allLayout = ViewBindings.findChildViewById(rootView, viewId);
        if (allLayout != null) {
            viewId = R.id.btn_buy_city;
            final Button btnBuyCity = ViewBindings.findChildViewById(rootView, viewId);
            if (btnBuyCity != null) {
                viewId = R.id.btn_buy_city2;
                final Button btnBuyCity2 = ViewBindings.findChildViewById(rootView, viewId);
                if (btnBuyCity2 != null) {
                    viewId = R.id.btn_buy_city3;
                    final Button btnBuyCity3 = ViewBindings.findChildViewById(rootView, viewId);
                    if (btnBuyCity3 != null) {
                        viewId = R.id.btn_buy_city4;
                        final Button btnBuyCity4 = ViewBindings.findChildViewById(rootView, viewId);
                        if (btnBuyCity4 != null) {
                            viewId = R.id.btn_buy_city5;
                            final Button btnBuyCity5 = ViewBindings.findChildViewById(rootView, viewId);
                            // Lookups run in field order and stop at the first null. For example,
                            // with btn_buy_city5 absent, btnBuyCity through btnBuyCity4 are found,
                            // the test here fails, and no id after btn_buy_city5 is searched.
                            if (btnBuyCity5 != null) {
                                viewId = R.id.btn_close;
                                final Button btnClose = ViewBindings.findChildViewById(rootView, viewId);
                                if (btnClose != null) {
                                    viewId = R.id.btn_close2;
                                    final ImageView btnClose2 = ViewBindings.findChildViewById(rootView, viewId);
                                    if (btnClose2 != null) {
                                        viewId = R.id.btn_close3;
                                        final ImageView btnClose3 = ViewBindings.findChildViewById(rootView, viewId);
                                        if (btnClose3 != null) {
                                            viewId = R.id.city_single_day;
                                            final TextView citySingleDay = ViewBindings.findChildViewById(rootView, viewId);
                                            if (citySingleDay != null) {
                                                viewId = R.id.city_total_day;
                                                final TextView cityTotalDay = ViewBindings.findChildViewById(rootView, viewId);
                                                if (cityTotalDay != null) {
                                                    viewId = R.id.def_layout;
                                                    final FrameLayout defLayout = ViewBindings.findChildViewById(rootView, viewId);
                                                    if (defLayout != null) {
                                                        viewId = R.id.qa_count;
                                                        final TextView qaCount = ViewBindings.findChildViewById(rootView, viewId);
                                                        if (qaCount != null) {
                                                            viewId = R.id.rl_1;
                                                            final FrameLayout rl1 = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (rl1 != null) {
                                                                viewId = R.id.tv_city_intro;
                                                                final TextView tvCityIntro = ViewBindings.findChildViewById(rootView, viewId);
                                                                if (tvCityIntro != null) {
                                                                    viewId = R.id.tv_city_intro2;
                                                                    final TextView tvCityIntro2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (tvCityIntro2 != null) {
                                                                        viewId = R.id.tv_city_price;
                                                                        final TextView tvCityPrice = ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (tvCityPrice != null) {
                                                                            viewId = R.id.tv_city_price2;
                                                                            final TextView tvCityPrice2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (tvCityPrice2 != null) {
                                                                                viewId = R.id.tv_city_price3;
                                                                                final TextView tvCityPrice3 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (tvCityPrice3 != null) {
                                                                                    viewId = R.id.tv_city_price4;
                                                                                    final TextView tvCityPrice4 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (tvCityPrice4 != null) {
                                                                                        viewId = R.id.tv_city_price5;
                                                                                        final TextView tvCityPrice5 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (tvCityPrice5 != null) {
                                                                                            viewId = R.id.tv_title_1;
                                                                                            final TextView tvTitle1 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                            if (tvTitle1 != null) {
                                                                                                viewId = R.id.tv_title_2;
                                                                                                final TextView tvTitle2 = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                if (tvTitle2 != null) {
                                                                                                    viewId = R.id.voice_image;
                                                                                                    final ImageView voiceImage = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                    if (voiceImage != null) {
                                                                                                        viewId = R.id.voice_layout;
                                                                                                        final LinearLayout voiceLayout = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                        if (voiceLayout != null) {
                                                                                                            viewId = R.id.voice_size;
                                                                                                            final TextView voiceSize = ViewBindings.findChildViewById(rootView, viewId);
                                                                                                            if (voiceSize != null) {
                                                                                                                // Reached only when all twenty-six lookups
                                                                                                                // succeeded. The cast of rootView to FrameLayout is
                                                                                                                // the one check the layout's root type must pass.
                                                                                                                return new DialogUnlockPageqaViewBinding((FrameLayout) rootView, allLayout, btnBuyCity, btnBuyCity2, btnBuyCity3, btnBuyCity4, btnBuyCity5, btnClose, btnClose2, btnClose3, citySingleDay, cityTotalDay, defLayout, qaCount, rl1, tvCityIntro, tvCityIntro2, tvCityPrice, tvCityPrice2, tvCityPrice3, tvCityPrice4, tvCityPrice5, tvTitle1, tvTitle2, voiceImage, voiceLayout, voiceSize);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name so the message is readable. If
        // tv_city_price3 were the first absent id, viewId equals R.id.tv_city_price3 here, and the
        // message ends with a name in the form package:id/tv_city_price3.
        final String missingId = rootView.getResources().getResourceName(viewId);
        // Failing here, at bind time, keeps every public field non-null afterwards. A root from a
        // layout lacking any id gets this exception rather than a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
