/*
 * Declares the view fields and view-model slot shared by bindings of the wifi_dialog_connecting
 * layout. A concrete subclass maps the views and implements setViewModel. inflate goes through
 * DataBindingUtil, which builds the generated binding for that layout and runs its constructor, so
 * callers get a ready binding typed as this base.
 */
package app.databinding.wifi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.data.model.ObservableEntryHolder;

import com.airbnb.lottie.LottieAnimationView;

public abstract class AbstractConnectingBinding extends ViewDataBinding {
    public static final int NONE;
    public final RecyclerView connectingRecycler;
    public final ProgressBar progressBar;
    public final TextView titleText;
    /**
     * Holds the last model passed to setViewModel and is null until then; getViewModel returns it
     * as stored.
     */
    public ObservableEntryHolder mViewModel;

    static {
        NONE = 0;
    }

    public AbstractConnectingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LottieAnimationView connectingLottie
        , TextView titleText
        , ProgressBar progressBar
        , RecyclerView connectingRecycler
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.connectingRecycler = connectingRecycler;
    }

    public static AbstractConnectingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, app.module.wifi.core.LayoutResources.wifi_dialog_connecting, root, attachToRoot);
    }

    public ObservableEntryHolder getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(ObservableEntryHolder viewModel);
}
