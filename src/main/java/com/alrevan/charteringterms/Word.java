/*
 * Carries one glossary term and its definitions between screens as a Parcelable. writeToParcel
 * writes the term and then the list, and CREATOR reads them back in that same order, so the two
 * must always change together.
 */
package com.alrevan.charteringterms;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** A glossary term with its definitions in column order, English first. */
public class Word implements Parcelable {

    private final String word;
    public final List<String> definitions;

    public Word(String word, List<String> definitions) {
        this.word = word;
        this.definitions = definitions;
    }

    public String getWord() {
        return word;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flag bits are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(word);
        dest.writeStringList(definitions);
    }

    public static final Creator<Word> CREATOR = new Creator<Word>() {
        @Override
        public Word createFromParcel(Parcel in) {
            String word = in.readString();
            List<String> definitions = new ArrayList<>();
            // readStringList fills the list it is given, so a fresh ArrayList is made to receive
            // the strings.
            in.readStringList(definitions);
            return new Word(word, definitions);
        }

        @Override
        public Word[] newArray(int size) {
            return new Word[size];
        }
    };
}
