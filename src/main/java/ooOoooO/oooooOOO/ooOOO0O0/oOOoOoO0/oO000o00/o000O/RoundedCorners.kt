package ooOoooO.oooooOOO.ooOOO0O0.oOOoOoO0.oO000o00.o000O

import android.graphics.Bitmap
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

fun oo0o0OoO_2(radius: Int): Transformation<Bitmap> = RoundedCorners(radius)
