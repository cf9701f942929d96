/*
 * Binding for the wheel layout that LotteryDialBinding nests: it maps seven views by id into slots
 * 1 to 7 of an array and keeps each as a final field. It has no variables, so its whole state is a
 * lock-guarded flag set by invalidateAll and cleared by executeBindings.
 */
package common.game.modules.lottery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.module_lottery.mvvm.view.widgets.ResidueDegreeView;
import com.vellafen.vest.blue47wifi.R;

public class LotteryLayoutBinding extends ViewDataBinding {
    public final FrameLayout frame;
    public final TextView hint;
    public final RecyclerView prizeList;
    public final ResidueDegreeView residueView;
    public final ImageView resultView;
    public final ImageView spinButton;
    public final ImageView wheelImage;

    private static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Slot numbers pair with the casts below, e.g. result_view is slot 7 though its field is
        // declared fifth.
        VIEW_IDS.put(R.id.frame, 1);
        VIEW_IDS.put(R.id.hint, 2);
        VIEW_IDS.put(R.id.prize_list, 3);
        VIEW_IDS.put(R.id.residue_view, 4);
        VIEW_IDS.put(R.id.spin_button, 5);
        VIEW_IDS.put(R.id.wheel_image, 6);
        VIEW_IDS.put(R.id.result_view, 7);
    }

    private long dirtyFlags = -1L;

    public LotteryLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots; slots 1 to 7 are read, and a view absent from the layout leaves its field
        // null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }

    private LotteryLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frame = (FrameLayout) bindings[1];
        this.hint = (TextView) bindings[2];
        this.prizeList = (RecyclerView) bindings[3];
        this.residueView = (ResidueDegreeView) bindings[4];
        this.spinButton = (ImageView) bindings[5];
        this.wheelImage = (ImageView) bindings[6];
        this.resultView = (ImageView) bindings[7];
        root.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Marks the binding pending at construction; the dial binding later invalidates and
        // executes it alongside its own.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the flag.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole bind; view contents are left as inflated.
            dirtyFlags = 0L;
        }
    }
}
