/*
 * Rebuilds KitchenSkillData from a Parcel by reading id, name and content in that order, which
 * must match the order they were written. The untyped Creator methods delegate to the typed ones.
 */
package com.selrovik.tv.reicpe.data;

import android.os.Parcel;
import android.os.Parcelable;

class KitchenSkillDataCreator implements Parcelable.Creator {
    public KitchenSkillData readFromParcel(Parcel parcel) {
        KitchenSkillData data = new KitchenSkillData();
        data.id = parcel.readInt();
        data.name = parcel.readString();
        data.content = parcel.readString();
        return data;
    }

    public KitchenSkillData[] createArray(int size) {
        return new KitchenSkillData[size];
    }

    public Object createFromParcel(Parcel parcel) {
        return this.readFromParcel(parcel);
    }

    public Object[] newArray(int size) {
        return this.createArray(size);
    }
}
