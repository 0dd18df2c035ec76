/*
 * Holds the sports page's choice of sports as an id and six flags, each true by default, and
 * passes it between screens as a Parcelable. The is functions read the flags. writeToParcel writes
 * the id and then one byte per flag, and CREATOR reads them back in the same order.
 */
package app.core

import android.os.Parcel
import android.os.Parcelable

/**
 * The sports_setting row: which of the six sports the sports page shows. There is one row (id 1);
 * with none stored every sport is ticked.
 */
class SportsSetting(
    var id: Int = 1,
    var running: Boolean = true,
    var housWork: Boolean = true,
    var yugao: Boolean = true,
    var taiji: Boolean = true,
    var badminton: Boolean = true,
    var squaredance: Boolean = true
) : Parcelable {
    fun isRunning() = running
    fun isHousework() = housWork
    fun isYoga() = yugao
    fun isTaiji() = taiji
    fun isBadminton() = badminton
    fun isSquareDance() = squaredance

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        // The flag order here must match the reads in createFromParcel: running, housWork, yugao,
        // taiji, badminton, squaredance. Swapping two entries would give one sport's choice to
        // another.
        for (flag in booleanArrayOf(running, housWork, yugao, taiji, badminton, squaredance)) {
            dest.writeByte(if (flag) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SportsSetting> {
            // Kotlin evaluates the arguments left to right, so the six bytes are read in the order
            // they were written. Any nonzero byte counts as true.
            override fun createFromParcel(source: Parcel): SportsSetting = SportsSetting(
                source.readInt(), source.readByte() != 0.toByte(), source.readByte() != 0.toByte(),
                source.readByte() != 0.toByte(), source.readByte() != 0.toByte(),
                source.readByte() != 0.toByte(), source.readByte() != 0.toByte()
            )

            override fun newArray(size: Int): Array<SportsSetting?> = arrayOfNulls(size)
        }
    }
}
