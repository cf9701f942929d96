/*
 * A data binding written by hand: the constructor finds every view itself with findViewById, and
 * the three nested classes group the views of the header, toolbar and content sub-layouts. It
 * declares no variables and observes no fields, so the binding callbacks below do nothing and
 * report nothing pending.
 */
package com.app.scenes.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.vellafen.vest.blue47wifi.R;

public class ScenesFragmentEnvelopeTestBinding extends ViewDataBinding {
    public final Header layoutHeader;
    public final ToolbarLayout layoutToolbar;
    public final Content contentLayout;
    public final RecyclerView recyclerView;
    public final ImageView ivScan;
    public final TextView tvProgress;
    public final TextView tvTip;

    public ScenesFragmentEnvelopeTestBinding(Object bindingComponent, View root) {
        // Zero local fields means this binding tracks no observable objects.
        super(bindingComponent, root, 0);
        // The root must contain header_layout, toolbar_layout and content_layout; if one is
        // missing, findViewById returns null and the nested constructor throws a
        // NullPointerException.
        this.layoutHeader = new Header(root.findViewById(R.id.header_layout));
        this.layoutToolbar = new ToolbarLayout(root.findViewById(R.id.toolbar_layout));
        this.contentLayout = new Content(root.findViewById(R.id.content_layout));
        // Views looked up directly stay null when their id is absent from the layout.
        this.recyclerView = root.findViewById(R.id.recycler_view);
        this.ivScan = root.findViewById(R.id.iv_scan);
        this.tvProgress = root.findViewById(R.id.tv_progress);
        this.tvTip = root.findViewById(R.id.tv_tip);
    }

    public static class Header {
        public final TextView tvTitle;
        public final TextView tvSubtitle;

        Header(View root) {
            this.tvTitle = root.findViewById(R.id.tv_title);
            this.tvSubtitle = root.findViewById(R.id.tv_subtitle);
        }
    }

    public static class ToolbarLayout {
        public final View viewBackground;
        public final Toolbar toolbar;

        ToolbarLayout(View root) {
            this.viewBackground = root.findViewById(R.id.toolbar_background);
            this.toolbar = root.findViewById(R.id.toolbar);
        }
    }

    public static class Content {
        /**
         * Keeps the sub-root itself, so callers can show or hide the whole content block at once.
         */
        public final View root;
        public final TextView contentText;

        Content(View root) {
            this.root = root;
            this.contentText = root.findViewById(R.id.content_text);
        }
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False tells callers that no variable id is accepted by this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
