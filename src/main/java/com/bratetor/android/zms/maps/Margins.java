/*
 * Holds the four pixel margins of one on-map control and round-trips them through a Parcel.
 * writeToParcel writes left, top, right and bottom as four ints, and CREATOR reads four ints back
 * in that same order, so the two orders must stay matched.
 */
package com.bratetor.android.zms.maps;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Margins in pixels of one on-map control (compass, my-location button, zoom controls, scale bar,
 * indoor level picker), kept in the saved state of UiSettings.
 */
final class Margins implements Parcelable {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public Margins(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public static final Parcelable.Creator<Margins> CREATOR = new Parcelable.Creator<Margins>() {
        @Override
        public Margins createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads fill left, top, right and
            // bottom in the order writeToParcel wrote them.
            return new Margins(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public Margins[] newArray(int size) {
            return new Margins[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because only plain ints are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(right);
        dest.writeInt(bottom);
    }
}
