/*
 * Binding base for the libcommon_fragment_dial_suc_dialog layout, built on
 * DialogAwardSuccessBinding. The subclass constructor passes one gold view, goldNumView, up to the
 * superclass. It keeps the content layout, ad container, a second gold view, close icon, reward
 * text and two labels as its own final fields. inflate creates the view tree from that layout
 * through DataBindingUtil.
 */
package app.dialog.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.lib.common.core.databinding.DialogAwardSuccessBinding;
import com.mc.cpyr.lib_common.widgets.MySelfGoldView;
import com.vellafen.vest.blue47wifi.R;

public abstract class LibcommonFragmentDialSucDialogBinding extends DialogAwardSuccessBinding {
    public final ConstraintLayout clContent;
    public final FrameLayout flAdContainer;
    public final MySelfGoldView goldCoinView;
    public final ImageView ivClose;
    public final TextView tvGetReward;
    public final TextView tvGoldCoinNumber;
    public final TextView tvLevel;

    /**
     * goldNumView and goldCoinView share a type but go to different places: the first to the
     * superclass, the second to the goldCoinView field here.
     */
    protected LibcommonFragmentDialSucDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MySelfGoldView goldNumView, ConstraintLayout clContent, FrameLayout flAdContainer, MySelfGoldView goldCoinView, ImageView ivClose, TextView tvGetReward, TextView tvGoldCoinNumber, TextView tvLevel) {
        super(_bindingComponent, _root, _localFieldCount, goldNumView);
        this.clContent = clContent;
        this.flAdContainer = flAdContainer;
        this.goldCoinView = goldCoinView;
        this.ivClose = ivClose;
        this.tvGetReward = tvGetReward;
        this.tvGoldCoinNumber = tvGoldCoinNumber;
        this.tvLevel = tvLevel;
    }

    public static LibcommonFragmentDialSucDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_dial_suc_dialog, root, attachToRoot);
    }
}
