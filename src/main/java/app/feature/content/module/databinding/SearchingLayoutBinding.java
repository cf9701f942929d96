/*
 * Hand-written binding for the search screen. The constructor finds the back, clear and search
 * buttons, the history list and the input. It then attaches a watcher that copies every edit of
 * the input into the view model's keyword. The link runs only from field to model: setting the
 * model does not fill the field. The data binding hooks do nothing.
 */
package app.feature.content.module.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.vellafen.vest.blue47wifi.R;

import search.viewmodel.SearchViewModel;

public class SearchingLayoutBinding extends ViewDataBinding {
    public final View btnBack;
    public final View clearBtn;
    public final RecyclerView historyRv;
    public final View searchBtn;
    public final EditText searchInput;
    private SearchViewModel searchVm;

    protected SearchingLayoutBinding(View root) {
        super(null, root, 0);
        this.btnBack = root.findViewById(R.id.btn_back);
        this.clearBtn = root.findViewById(R.id.clear_btn);
        this.historyRv = root.findViewById(R.id.history_rv);
        this.searchBtn = root.findViewById(R.id.search_btn);
        this.searchInput = root.findViewById(R.id.search_input);
        // The watcher is attached at construction, before any model exists. It therefore reads the
        // searchVm field on each edit instead of capturing a model.
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Edits made before setSearchVm are dropped, not replayed. The whole text becomes
                // the keyword, not the changed span, so clearing the field sets the keyword to an
                // empty string.
                if (searchVm != null) searchVm.getKeyword().setValue(s.toString());
            }
        });
    }

    public static SearchingLayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return new SearchingLayoutBinding(inflater.inflate(R.layout.searching_layout, root, attachToRoot));
    }

    public SearchViewModel getSearchVm() {
        return searchVm;
    }

    /** The typed text is the model's keyword. */
    public void setSearchVm(SearchViewModel searchVm) {
        // Only stores the model; the keyword is updated at the next edit, not from text already in
        // the field.
        this.searchVm = searchVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
