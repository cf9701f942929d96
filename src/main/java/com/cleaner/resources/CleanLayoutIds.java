/*
 * Re-exports one layout resource id as a constant in this package.
 */
package com.cleaner.resources;

import com.vellafen.vest.blue47wifi.R;

public final class CleanLayoutIds {
    public static final int cleanup_fragment_document_sort_clean = R.layout.cleanup_fragment_document_sort_clean;
}
