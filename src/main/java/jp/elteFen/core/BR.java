/*
 * Holds int constants numbered from 0 to 26, one per name, in alphabetical order of the names,
 * with _all at 0 and vieweeSize at 26. Every value is distinct, so each name can serve as a key on
 * its own.
 */
package jp.elteFen.core;

public class BR {
    public static final int _all = 0;
    public static final int account = 1;
    public static final int banner = 2;
    public static final int codePin = 3;
    public static final int coupon = 4;
    public static final int editable = 5;
    public static final int emptyListMessage = 6;
    public static final int history = 7;
    public static final int information = 8;
    public static final int item = 9;
    public static final int itemCategory = 10;
    public static final int label = 11;
    public static final int member = 12;
    public static final int membershipCard = 13;
    public static final int news = 14;
    public static final int page = 15;
    public static final int point = 16;
    public static final int prefectureChoice = 17;
    public static final int restore = 18;
    public static final int sectionHeader = 19;
    public static final int spec = 20;
    public static final int store = 21;
    public static final int storeLocation = 22;
    public static final int storePrefecture = 23;
    public static final int version = 24;
    public static final int viewModel = 25;
    public static final int vieweeSize = 26;
}
