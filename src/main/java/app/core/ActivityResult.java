/*
 * Holds an activity's result code and an optional data Intent as an immutable Parcelable value.
 * writeToParcel and the Parcel constructor use the same field order, and CREATOR sends
 * unmarshalling back to that constructor.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {

    // The Parcelable contract requires this field; newArray only allocates an array of nulls of
    // the requested size.
    public static final Parcelable.Creator<ActivityResult> CREATOR = new Parcelable.Creator<ActivityResult>() {
        @Override
        public ActivityResult createFromParcel(Parcel parcel) {
            return new ActivityResult(parcel);
        }

        @Override
        public ActivityResult[] newArray(int size) {
            return new ActivityResult[size];
        }
    };
    public final Intent data;
    public final int resultCode;

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public ActivityResult(int resultCode, Intent data) {
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return this.resultCode;
    }

    public Intent getData() {
        return this.data;
    }

    @Override
    public String toString() {
        // With resultCode RESULT_OK and no data, this gives ActivityResult{resultCode=RESULT_OK,
        // data=null}.
        return "ActivityResult{resultCode=" + resultCodeToString(this.resultCode) + ", data=" + this.data + '}';
    }

    // Any code other than Activity.RESULT_OK and RESULT_CANCELED prints as its number, so 1 gives
    // "1".
    public static String resultCodeToString(int resultCode) {
        if (resultCode == Activity.RESULT_OK) {
            return "RESULT_OK";
        }
        if (resultCode != Activity.RESULT_CANCELED) {
            return String.valueOf(resultCode);
        }
        return "RESULT_CANCELED";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.resultCode);
        // A 0 or 1 presence flag comes before the Intent, so a null data field survives the round
        // trip. The reading constructor must consume the values in the same order: code, flag,
        // then Intent.
        parcel.writeInt(this.data == null ? 0 : 1);
        if (this.data != null) {
            this.data.writeToParcel(parcel, flags);
        }
    }

    public ActivityResult(Parcel parcel) {
        this.resultCode = parcel.readInt();
        // Reads an Intent only when the flag is nonzero, which mirrors how writeToParcel wrote it.
        this.data = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
    }
}
