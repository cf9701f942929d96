// Stands in for RxPermissions (com.tbruyelle.rxpermissions), which no registry here serves:
// no permission dialog can be shown; it answers whether the permissions asked for are already granted.
package com.permissions.rx

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.content.pm.PackageManager
import io.reactivex.rxjava3.core.Observable

class PermissionBridge(private val activity: FragmentActivity) {
    constructor(fragment: Fragment) : this(fragment.requireActivity())

    fun request(vararg permissions: String): Observable<Boolean> =
        Observable.just(permissions.all {
            ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
        })
}
