/*
 * Rebuilds a MethodInvocation from a Parcel that holds a header followed by tagged fields.
 * createFromParcel reads field headers up to the end position returned by validateObjectHeader and
 * routes each one by its field id into a local variable. It then passes the values for ids 1 to 9
 * to the constructor in id order. newArray supplies typed arrays when the Parcel holds
 * MethodInvocation arrays.
 */
package app.playservices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.MethodInvocation;

import parcel.ParcelReader;

public final class MethodInvocationCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int validateObjectHeader = ParcelReader.validateObjectHeader(parcel);
        String firstString = null;
        String secondString = null;
        long firstLong = 0;
        long secondLong = 0;
        int firstInt = 0;
        int secondInt = 0;
        int thirdInt = 0;
        int fourthInt = 0;
        // Field 9 defaults to -1 when absent, and every other missing field stays 0 or null.
        int lastInt = -1;
        while (parcel.dataPosition() < validateObjectHeader) {
            int readHeader = ParcelReader.readHeader(parcel);
            // Ids outside 1 to 9 are handed to skipUnknownField rather than stored.
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    firstInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    secondInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    thirdInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    firstLong = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 5:
                    secondLong = ParcelReader.readLong(parcel, readHeader);
                    break;
                case 6:
                    firstString = ParcelReader.createString(parcel, readHeader);
                    break;
                case 7:
                    secondString = ParcelReader.createString(parcel, readHeader);
                    break;
                case 8:
                    fourthInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 9:
                    lastInt = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Receives the same end position the loop stopped at, once all fields are read.
        ParcelReader.ensureAtEnd(parcel, validateObjectHeader);
        // Arguments follow field ids 1 to 9: three ints, two longs, two strings, then fields 8 and
        // 9.
        return new MethodInvocation(firstInt, secondInt, thirdInt, firstLong, secondLong, firstString, secondString, fourthInt, lastInt);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MethodInvocation[size];
    }
}
