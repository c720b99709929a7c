/*
 * Rebuilds CustomDate objects from a Parcel: createFromParcel reads four ints into a fresh date
 * and newArray sizes the typed array; kind is stored but neither method reads it.
 */
package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.zz.studyroom.calendar.CustomDate;

/**
 * Parcelable creator; kind 5 rebuilds a CustomDate in the order its writeToParcel wrote it.
 */
public final class CustomDateCreator implements Parcelable.Creator {
    public final int kind;

    public CustomDateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel in) {
        // The constructor argument is replaced by the four reads below.
        CustomDate date = new CustomDate(0);
        date.year = in.readInt();
        date.month = in.readInt();
        date.day = in.readInt();
        date.extra = in.readInt();
        return date;
    }

    @Override
    public Object[] newArray(int size) {
        return new CustomDate[size];
    }
}
