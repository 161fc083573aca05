/*
 * Parcelable value for a kitchen tip that is written as id, name, content and rebuilt by
 * KitchenSkillDataCreator in the same order. Callers read the title through getTitle and the asset
 * key through getContentName.
 */
package com.selrovik.tv.reicpe.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One kitchen tip: its id, its title (name) and its key (content), which names both the icon
 * (key.jpg) and the text (key.txt) in assets.
 */
public class KitchenSkillData implements Parcelable {
    public static final Parcelable.Creator CREATOR = new KitchenSkillDataCreator();

    int id;
    String name;
    String content;

    KitchenSkillData() {
    }

    /**
     * The key argument is stored in content and the title in name, so the parameter order differs
     * from the field order.
     */
    public KitchenSkillData(int id, String key, String title) {
        this.id = id;
        this.content = key;
        this.name = title;
    }

    public String getTitle() {
        return name;
    }

    public String getContentName() {
        return content;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are set.
        return 0;
    }

    /** Written in the order KitchenSkillDataCreator reads: id, name, content. */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(id);
        parcel.writeString(name);
        parcel.writeString(content);
    }
}
