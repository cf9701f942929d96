package com.vellafen.gallery.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GalleryLayoutManager {

    interface OnPageChangeListener {
        fun onPageSelected(recyclerView: RecyclerView?, itemView: View?, position: Int)
    }
}
