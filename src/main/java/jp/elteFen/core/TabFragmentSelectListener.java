/*
 * Both methods take the tab position; selectTab reports a boolean result.
 */
package jp.elteFen.core;

/**
 * タブ選択を受け取る
 */
public interface TabFragmentSelectListener {

    boolean selectTab(int position);

    void clearStackAndNewInstance(int position);
}
