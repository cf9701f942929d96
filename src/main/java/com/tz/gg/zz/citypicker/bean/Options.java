/*
 * Holds the city picker's display settings and carries them through a Parcel. The Context
 * constructor fills defaults from resources and display metrics. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, and the Context slot always travels
 * as null, so getContext on an unparcelled copy returns null.
 */
package com.tz.gg.zz.citypicker.bean;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import shared.strings.StringDecoder;

import lib.util.common.base.tools.ui.ColorResUtils;
import lib.res.support.core.values.content.ColorLoader;
import lib.res.support.core.values.Colors;
import lib.res.support.core.values.Drawables;

public class Options implements Parcelable {

    public boolean showLocation;
    /**
     * 热门城市数组
     */
    public String[] hotCities;
    public String title;
    public int titleTextSize;
    public int titleColor;
    public int cancelTextSize;
    public int textColor;
    public int headerBackground; // 设置的时候传入drawableRes
    public float letterTextSize;
    public int dividerColor;
    public int backImage; // 设置的时候传入drawableRes
    public boolean showIndex;
    public Context context;

    public Options(Context context) {
        this.context = context;
        showLocation = true;
        // A null hotCities survives parcelling, because writeStringArray records null and
        // createStringArray returns null for it.
        hotCities = null;
        title = StringDecoder.decodeBytes(new byte[]{},205);
        titleTextSize = 12;
        // titleColor keeps the raw value from getColorRes, while dividerColor below passes that
        // same value through ColorLoader.getColor.
        titleColor = ColorResUtils.getColorRes(context);
        cancelTextSize = 18;
        textColor = ColorLoader.getColor(this.context, Colors.black);
        headerBackground = Drawables.header_city_bg;
        backImage = Drawables.back_normal;
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        // 14sp to pixels, rounded by adding 0.5 and truncating; e.g. a scaledDensity of 3 gives
        // 42.5, stored as 42.0.
        letterTextSize = (int) (14 * fontScale + 0.5f);
        dividerColor = ColorLoader.getColor(this.context, ColorResUtils.getColorRes(context));
        showIndex = true;
    }

    public Context getContext() {
        return context;
    }

    public Options(Parcel in) {
        // Reads in exactly the order writeToParcel writes; a new field has to go at the same
        // position in both, or every later read takes the wrong bytes.
        showLocation = in.readByte() != 0;
        hotCities = in.createStringArray();
        title = in.readString();
        titleTextSize = in.readInt();
        titleColor = in.readInt();
        cancelTextSize = in.readInt();
        textColor = in.readInt();
        headerBackground = in.readInt();
        backImage = in.readInt();
        // Stays a float in the parcel, so the rounded pixel value comes back unchanged.
        letterTextSize = in.readFloat();
        dividerColor = in.readInt();
        showIndex = in.readByte() != 0;
        // Always null here, because writeToParcel writes a null Parcelable into this slot.
        context = in.readParcelable(Context.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (showLocation ? 1 : 0));
        dest.writeStringArray(hotCities);
        dest.writeString(title);
        dest.writeInt(titleTextSize);
        dest.writeInt(titleColor);
        dest.writeInt(cancelTextSize);
        dest.writeInt(textColor);
        dest.writeInt(headerBackground);
        dest.writeInt(backImage);
        dest.writeFloat(letterTextSize);
        dest.writeInt(dividerColor);
        dest.writeByte((byte) (showIndex ? 1 : 0));
        dest.writeParcelable(null, flags); // a Context can't be parcelled: the opener sets it again
    }

    @Override
    public int describeContents() {
        // 0, because none of the fields is a file descriptor.
        return 0;
    }

    /**
     * Parcel uses this to rebuild an Options; newArray only allocates an array of nulls of the
     * given size.
     */
    public static final Creator<Options> CREATOR = new Creator<Options>() {
        @Override
        public Options createFromParcel(Parcel in) {
            return new Options(in);
        }

        @Override
        public Options[] newArray(int size) {
            return new Options[size];
        }
    };
}
