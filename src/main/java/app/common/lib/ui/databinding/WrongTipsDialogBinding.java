/*
 * Binding for the libcommon_fragment_phrase_wrong_tips_dialog layout. It extends
 * PhraseWrongTipsDialogBinding, which keeps the countdown views, and adds an ad container, a
 * dismiss area and a dismiss button. The constructor passes the countdown views up to the parent
 * and stores the rest itself.
 */
package app.common.lib.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import app.dialog.databinding.PhraseWrongTipsDialogBinding;
import com.vellafen.vest.blue47wifi.R;

public abstract class WrongTipsDialogBinding extends PhraseWrongTipsDialogBinding {
    public final FrameLayout adContainer;
    public final View dismissArea;
    public final TextView dismissButton;

    protected WrongTipsDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View afterCountdownView, TextView countdownText, FrameLayout adContainer, View dismissArea, TextView dismissButton) {
        super(_bindingComponent, _root, _localFieldCount, afterCountdownView, countdownText);
        this.adContainer = adContainer;
        this.dismissArea = dismissArea;
        this.dismissButton = dismissButton;
    }

    /**
     * Inflates the layout through DataBindingUtil; with attachToRoot false, root only supplies
     * layout params.
     */
    public static WrongTipsDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.libcommon_fragment_phrase_wrong_tips_dialog, root, attachToRoot);
    }
}
