/*
 * One outer list entry per tab, each holding that tab's fragment tags; the getter and setter pass
 * the very same list object, with no copy.
 */
package jp.elteFen.core;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * タブ毎のFragmentスタックのタグ (状態保存用)
 */
public class StackFragmentTags implements Serializable {

    private ArrayList<ArrayList<String>> mStackFragmentTags;

    public ArrayList<ArrayList<String>> getStackFragmentTags() {
        return mStackFragmentTags;
    }

    public void setStackFragmentTags(ArrayList<ArrayList<String>> stackFragmentTags) {
        mStackFragmentTags = stackFragmentTags;
    }
}
