/*
 * Shows a list of AppInfo entries, one icon and one text line per row. onCreateViewHolder inflates
 * the row and ApkViewHolder looks up both views once, so onBindViewHolder only fills these cached
 * views.
 */
package app.scene.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.cache.dao.AppInfo
import app.di.factories.LayoutIds
import app.di.factories.ViewIds

import app.base.adapter.AdapterBase

/**
 * APK 列表适配器。
 */
class ApkSceneAdapter : AdapterBase() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(LayoutIds.nf_item_scenes_pre_apk, parent, false)
        return ApkViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        // Both casts throw ClassCastException if the list holds anything but AppInfo or the holder
        // came from another adapter.
        holder as ApkViewHolder
        item as AppInfo
        holder.iconView.setImageDrawable(item.icon)
        holder.sizeView.text = item.apkPath
    }

    inner class ApkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iconView: ImageView = view.findViewById(ViewIds.apk_icon_iv)
        val sizeView: TextView = view.findViewById(ViewIds.apk_size_tv)
    }
}
