/*
 * Binding for the lottery dial layout. The public constructor maps five views by id into an array,
 * hands them to the parent binding and wraps the wheel slot in a nested LotteryLayoutBinding.
 * Invalidation, pending checks, lifecycle owner and execution are all forwarded to that wheel
 * binding, while a lock-guarded flag word tracks this binding's own pending work.
 */
package common.game.modules.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import com.mc.cpyr.module_lottery.databinding.GameLotteryFragmentDialBinding;
import com.mc.cpyr.lib_common.widgets.header.CommonUserWalletView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.LotteryFootView;
import com.vellafen.vest.blue47wifi.R;
import lottery.viewmodel.LotteryViewModel;

public class LotteryDialBinding extends GameLotteryFragmentDialBinding {
    /**
     * Maps each id to an array slot; slot 3 holds the included wheel view, which is turned into a
     * binding and passed last, after slot 4.
     */
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.content_layout, 0);
        VIEW_IDS.put(R.id.pointer, 1);
        VIEW_IDS.put(R.id.spin_area, 2);
        VIEW_IDS.put(R.id.wheel, 3);
        VIEW_IDS.put(R.id.wallet_view, 4);
    }

    // 0x1 viewModel, 0x2 invalidate all
    private long dirtyFlags = -1L;

    public LotteryDialBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, VIEW_IDS));
    }

    private LotteryDialBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bind asks the registered mapper for the binding of the included layout; the cast needs
        // that binding to be a LotteryLayoutBinding.
        super(bindingComponent, root, 0,
                (FrameLayout) bindings[0],
                (ImageView) bindings[1],
                (LotteryFootView) bindings[2],
                (CommonUserWalletView) bindings[4],
                (LotteryLayoutBinding) bind(bindingComponent, (View) bindings[3], R.layout.game_lottery_layout_lottery));
        // Registers the wheel as a child, so its rebind requests are routed through this binding.
        setContainedBinding(this.wheel);
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(LotteryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // ORs in the view-model bit, keeping any bit already pending.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        wheel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are clear, so the answer comes from the wheel binding.
        return wheel.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        wheel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
        executeBindingsOn(wheel);
    }
}
