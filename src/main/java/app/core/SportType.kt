/*
 * Lists the six sports as a Parcelable enum so that a value can be put into an Intent.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * The six sports, passed to SportsDetailActivity under "type".
 */
enum class SportType : Parcelable {
    RUN, HOUSWORK, YOGA, TAIJI, BADMINTON, SQUAREDANCE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the constant's name is written. createFromParcel reads it back with valueOf, so a
        // renamed constant no longer matches names already written.
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SportType> {
            // !! throws on a null string, and valueOf throws IllegalArgumentException for a name
            // that matches no constant.
            override fun createFromParcel(source: Parcel): SportType = valueOf(source.readString()!!)
            override fun newArray(size: Int): Array<SportType?> = arrayOfNulls(size)
        }
    }
}
