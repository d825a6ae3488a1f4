/*
 * Shows a Parcelable class that flattens a string, a list of items and a two-field pair into a
 * Parcel and rebuilds them from it. writeToParcel and the Parcel constructor must keep the same
 * order (text, items, pair.first, pair.second), since a Parcel holds values without names.
 */
package com.weltetia.global.bundles.category;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DemoClass {

    public static class DemoParcelableClass implements Parcelable {

        public String text = "It's a demo for parcelable generator";

        public List<DemoItem> items;

        public Pair<String, Integer> pair;

        /**
         * Android finds this field by name to rebuild instances, and each Parcel is handed to the
         * protected constructor.
         */
        public static final Creator<DemoParcelableClass> CREATOR =
                new Creator<DemoParcelableClass>() {
                    @Override
                    public DemoParcelableClass createFromParcel(
                            Parcel in) {
                        return new DemoParcelableClass(in);
                    }

                    @Override
                    public DemoParcelableClass[] newArray(int i) {
                        return new DemoParcelableClass[i];
                    }
                };

        public DemoParcelableClass() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest,
                int flags) {
            dest.writeString(this.text);
            // Each DemoItem is written as a Serializable value, so reading the list back needs
            // DemoItem's class loader.
            dest.writeList(items);
            dest.writeString(pair.first);
            dest.writeInt(pair.second);
        }

        class Pair<X, Y> {
            public X first;
            public Y second;
        }

        public static class DemoItem implements Serializable {

        }

        protected DemoParcelableClass(Parcel in) {
            this.text = in.readString();
            // readList fills an existing list, so the list is created first.
            this.items = new ArrayList<>();
            in.readList(this.items, DemoItem.class.getClassLoader());
            // Pair is an inner class, so it is created against this instance.
            this.pair = new Pair<>();
            this.pair.first = in.readString();
            this.pair.second = in.readInt();
        }
    }
}
