/*
 * Keeps one back stack of Fragments per bottom-navigation tab and shows the top of the chosen
 * stack in a single container view. The constructor builds one empty stack per TabModule and
 * inflates each module's menu when the view has none. It then either shows the first tab's root
 * Fragment or rebuilds the stacks from a saved Bundle. selectTab, pushFragment, replaceFragment
 * and clearStackAndNewInstance each run a transaction that detaches the shown Fragment and
 * replaces the container, committing at once and then flushing pending work while the
 * FragmentManager is alive. Tags built from class name and a running counter let Fragments be
 * found again after recreation.
 */
package jp.elteFen.core;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import jp.elteFen.core.toolkit.log.EAPLogger;

/**
 * タブフレームワークの中核クラス。
 */
public class TabFragmentManager implements TabFragmentSelectListener {

    // タブの数
    private int mTabCount;
    // タブ数の上限
    private static final int MAX_TAB_COUNT = 5;

    // タブに表示するFragmentのクラス
    private List<TabModule> mTabFragmentClasses;

    // タブに表示するFragmentインスタンスをタブ毎に管理するスタック。
    private List<Stack<Fragment>> mTabFragmentStacks;

    // 現在表示中のタブ番号。
    private int mCurrentTabPosition;

    // 現在表示中のFragment。
    private Fragment mCurrentFragment;

    // FragmentManager。
    private final FragmentManager mFragmentManager;

    // タブに表示させるFragmentを管理するContainerView。
    private int mTabContainerResId;

    // Tagつけるときに使うカウンタ
    private int mTagCount;

    // Bundle用キー
    private static final String KEY_CURRENT_FRAGMENT_TAG = "currentFragmentTag";
    private static final String KEY_FTAGMENT_STACK_TAGS = "fragmentStackTags";
    private static final String KEY_SELECTED_TAB_POSITION = "selectedTabPosition";
    private static final String KEY_TAG_COUNT = "tagCount";

    /**
     * コンストラクタ。
     *
     * @param bottomNavigationView {@link BottomNavigationView}
     * @param savedInstanceState   {@link Activity#onCreate(Bundle)}の引数savedInstanceState。初回起動時はnull。
     * @param tabContainerResId    タブFragment表示領域のレイアウトリソースID。
     * @param fragmentManager      {@link FragmentManager}
     * @param tabFragmentClasses   タブに含めるFragmentのクラス。
     */
    public TabFragmentManager(BottomNavigationView bottomNavigationView,
                              Bundle savedInstanceState,
                              int tabContainerResId,
                              FragmentManager fragmentManager,
                              List<TabModule> tabFragmentClasses) {
        // More than MAX_TAB_COUNT modules throws before any state or view is touched; exactly five
        // is allowed.
        this.mTabCount = tabFragmentClasses.size();
        if (mTabCount > MAX_TAB_COUNT) {
            throw new ArrayIndexOutOfBoundsException("タブ数の上限は5です");
        }

        this.mTabContainerResId = tabContainerResId;
        this.mFragmentManager = fragmentManager;
        this.mTabFragmentClasses = tabFragmentClasses;
        this.mTabFragmentStacks = initStacks(mTabCount);
        this.mCurrentTabPosition = 0;

        // メニュー未設定ならタブ毎のBottomNavigationメニューを追加
        if (bottomNavigationView.getMenu().size() <= 0) {
            for (int i = 0; i < mTabFragmentClasses.size(); i++) {
                // Modules whose menu id is zero or less add no menu items.
                if (this.mTabFragmentClasses.get(i).getBottomNavigationMenuId() > 0) {
                    bottomNavigationView.inflateMenu(this.mTabFragmentClasses.get(i).getBottomNavigationMenuId());
                }
            }
        }

        // 状態の復帰または初回表示
        if (savedInstanceState != null) {
            // With saved state nothing new is shown here; the Fragments the FragmentManager
            // restored are looked up by tag instead.
            restoreInstanceState(savedInstanceState);
        } else {
            init();
        }
    }

    /**
     * タブ選択処理。
     * {@link android.view.View.OnClickListener#onClick}などからの呼び出しを想定
     *
     * @param position 選択されたタブの位置。
     * @return タブを切り替えた場合true、遷移条件を満たさない場合false
     */
    @Override
    @SuppressWarnings("deprecation")
    public boolean selectTab(int position) {
        EAPLogger.d("selectTab:" + position);
        if (position > MAX_TAB_COUNT) {
            throw new ArrayIndexOutOfBoundsException("タブ数の上限は5です");
        }

        //======================
        // タブの遷移条件のチェック
        //======================

        TabModule tab = mTabFragmentClasses.get(position);
        // A module can veto its tab; on false nothing changes, not even the current position.
        if (!tab.onAdvanceSelectTab()) {
            return false;
        }

        //前タブ切り替え
        mCurrentTabPosition = position;

        //==========================
        // タブ遷移およびバックスタック管理
        //==========================

        // 現在のタブ表示区分に応じたスタックを取得
        Stack<Fragment> stack = mTabFragmentStacks.get(position);

        // タブ遷移のトランザクションを開始。
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // 現在表示中のタブがあれば非表示に(attachさせれば復活できる)
        if (mCurrentFragment != null) {
            // Detach rather than remove keeps the Fragment in the FragmentManager, so it can be
            // found by tag and attached when its tab is selected again.
            transaction.detach(mCurrentFragment);
        }

        // 表示先タブにFragmentをセット
        Fragment fragment;
        String tag = null;
        // On the first visit to a tab its root Fragment is created with a fresh tag; later visits
        // reuse the stack top, whose tag was set when it was first added.
        if (stack.isEmpty()) {
            //新規Fragmentをスタックにつける
            fragment = createFragmentInstance(position);
            tag = createFragmentTag(fragment);
            stack.push(fragment);
        } else {
            //スタックのトップにあるFragmentを再表示する
            Fragment findFragment = mFragmentManager.findFragmentByTag(stack.peek().getTag());
            // The detached top is attached again if the FragmentManager still holds it under its
            // tag.
            if (findFragment != null) {
                transaction.attach(findFragment);
            }
            fragment = stack.get(stack.size() - 1);
        }

        // The tag is null on reuse, so the Fragment keeps the tag it already has.
        transaction.replace(mTabContainerResId, fragment, tag).commitNowAllowingStateLoss();
        // commitNowAllowingStateLoss already runs this transaction synchronously; the extra flush
        // runs any other pending transactions and is skipped once the FragmentManager is
        // destroyed.
        if (!mFragmentManager.isDestroyed()) {
            mFragmentManager.executePendingTransactions();
        }

        // 現在のFragmentを変更
        mCurrentFragment = fragment;

        return true;
    }

    // -----------------
    // 現在表示されているタブのフラグメントスタックにFragmentを追加する
    // -----------------
    public void pushFragment(Fragment fragment) {
        pushFragmentImpl(fragment);
    }

    // -----------------
    // 現在表示されているタブのスタックのトップをFragmentで置き換える
    // -----------------
    public void replaceFragment(Fragment fragment) {
        replaceFragmentImpl(fragment);
    }

    /**
     * 現在のStackのトップにあるフラグメントを取得する。
     */
    public Fragment getCurrentFragment() {
        // Reads the stack at the current position, so this is null for a tab whose stack is empty.
        return getCurrentStack().empty() ? null : getCurrentStack().peek();
    }

    /**
     * 選択されたタブのスタックを消去し、そのタブのルートFragmentを新規に表示する。
     * {@link android.view.View.OnClickListener#onClick}などからの呼び出しを想定。
     * @param position 選択されたタブの位置。
     */
    @Override
    public void clearStackAndNewInstance(int position) {
        EAPLogger.d("selectTab clearStackAndNewInstance:" + position);

        //======================
        // タブの遷移条件のチェック
        //======================
        TabModule tab = mTabFragmentClasses.get(position);
        // Clears the stack of the given position and shows a new root of that tab.
        if (tab.onAdvanceSelectTab()) {
            Stack<Fragment> stack = mTabFragmentStacks.get(position);
            // A tab never shown has an empty stack; then nothing is removed or created and the
            // current position stays as it was.
            if (stack.isEmpty()) {
                return;
            }

            //pushするまえにバックスタック消去
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            int stackCount = stack.size();
            // Every Fragment of that tab, shown or detached, is removed so none stays in the
            // FragmentManager under an old tag.
            for (int i = 0; i < stackCount; i++) {
                Fragment fragment = stack.get(i);
                transaction.remove(fragment);
            }
            transaction.commitNowAllowingStateLoss();

            stack.clear();
            // The position must be set before pushFragmentImpl, which pushes onto the stack at the
            // current position.
            mCurrentTabPosition = position;
            //新規Instanceを作ってpush（インスタンスの生成・登録）
            Fragment fragment = createFragmentInstance(position);
            pushFragmentImpl(fragment);
        }
    }

    /**
     * 画面回転などの状態をbundleで保存する
     */
    @SuppressWarnings("deprecation")
    public void onSaveInstanceState(Bundle outState) {

        // 選択されたタブを保存
        outState.putInt(KEY_SELECTED_TAB_POSITION, mCurrentTabPosition);
        // 選択されたタブ上のフラグメントを保存
        outState.putString(KEY_CURRENT_FRAGMENT_TAG, mCurrentFragment.getTag());
        // タグ数保存
        outState.putInt(KEY_TAG_COUNT, this.mTagCount);

        // スタック状態を保存
        ArrayList<ArrayList<String>> stackTagList = new ArrayList<>();
        // Lists are saved in tab order, bottom of each stack first, so restore pushes them back in
        // the same order; a stack [Home1, Detail4] is saved as its two tags in that order.
        for (Stack<Fragment> stack : mTabFragmentStacks) {
            ArrayList<String> list = new ArrayList<>();
            for (Fragment fragment : stack) {
                list.add(fragment.getTag());
            }
            stackTagList.add(list);
        }
        StackFragmentTags stackTags = new StackFragmentTags();
        stackTags.setStackFragmentTags(stackTagList);
        outState.putSerializable(KEY_FTAGMENT_STACK_TAGS, stackTags);
    }

    /**
     * 初回起動。
     * 表示位置を取得し、対応するタブクラスをもとにタブに含めるFragmentを作成。表示する。
     */
    private void init() {
        // Runs only without saved state, when mCurrentTabPosition is 0.
        mCurrentFragment = createFragmentInstance(mCurrentTabPosition);
        // タブ遷移のトランザクションを開始。
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // 表示先のタブにFragmentをセット
        String tag = createFragmentTag(mCurrentFragment);
        transaction.replace(mTabContainerResId, mCurrentFragment, tag).commitNowAllowingStateLoss();

        if (!mFragmentManager.isDestroyed()) {
            mFragmentManager.executePendingTransactions();
        }

        // バックスタック管理用スタックに追加
        mTabFragmentStacks.get(mCurrentTabPosition).push(mCurrentFragment);
    }

    /**
     * タブの選択位置から、対応するFragmentのインスタンスを生成。
     *
     * @param position 選択されたタブの位置。
     * @return 生成されたFragmentのインスタンス
     */
    private Fragment createFragmentInstance(int position) {
        // The position indexes both the module list and the stack list, which keeps the two
        // aligned.
        return mTabFragmentClasses.get(position).getRootFragment();
    }

    /**
     * バックスタックpush用（インスタンスの生成・登録）
     *
     * @param fragment 表示するフラグメントFragment
     */
    private void pushFragmentImpl(Fragment fragment) {

        // 現在のタブ表示区分に応じたスタックを取得
        Stack<Fragment> stack = getCurrentStack();

        // タブ遷移のトランザクションを開始。
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // 現在表示中のタブを非表示に(attachさせれば復活できる)
        if (mCurrentFragment != null) {
            transaction.detach(mCurrentFragment);
        }

        // 表示先タブにFragmentをセット
        String tag = createFragmentTag(fragment);
        transaction.replace(mTabContainerResId, fragment, tag).commitNowAllowingStateLoss();
        if (!mFragmentManager.isDestroyed()) {
            mFragmentManager.executePendingTransactions();
        }

        // バックスタック管理用スタックに追加
        stack.push(fragment);

        // 現在のFragmentを変更
        mCurrentFragment = fragment;
    }

    /**
     * 現在表示中のフラグメントと入れ替えるためのフラグメントを、
     * フラグメントスタック（mTabFragmentStacks）に追加する。
     * スタックの段数は変更しない。
     *
     * @param fragment フラグメント
     */
    private void replaceFragmentImpl(Fragment fragment) {

        // 現在のタブ表示区分に応じたスタックを取得
        Stack<Fragment> stack = getCurrentStack();

        // スタックからトップを一つ削除
        if (!stack.isEmpty()) {
            // On an empty stack nothing is popped and the stack grows to one Fragment; otherwise
            // its depth stays the same.
            stack.pop();
        }

        // タブ遷移のトランザクションを開始。
        FragmentTransaction transaction = mFragmentManager.beginTransaction();

        // 現在表示中のタブを非表示に(attachさせれば復活できる)
        if (mCurrentFragment != null) {
            transaction.detach(mCurrentFragment);
        }

        String tag = createFragmentTag(fragment);
        transaction.replace(mTabContainerResId, fragment, tag).commitNowAllowingStateLoss();
        if (!mFragmentManager.isDestroyed()) {
            mFragmentManager.executePendingTransactions();
        }

        stack.push(fragment);

        // 現在のフラグメントを変更
        mCurrentFragment = fragment;
    }

    /**
     * 現在のタブ表示状態に応じたフラグメントスタック（mTabFragmentStacks）を取得する。
     *
     * @return 現在のスタック
     */
    private Stack<Fragment> getCurrentStack() {
        return this.mTabFragmentStacks.get(mCurrentTabPosition);
    }

    /**
     * タブ毎のバックスタック保持用スタックを作成。
     *
     * @param size スタックの数（＝タブの数）
     * @return タブ毎に作られたスタック群
     */
    private List<Stack<Fragment>> initStacks(int size) {
        // One stack per tab, with index equal to tab position; zero tabs give an empty list.
        List<Stack<Fragment>> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(new Stack<Fragment>());
        }
        return list;
    }

    private String createFragmentTag(Fragment fragment) {
        // The prefix increment makes tags start at 1: for class a.b.HomeFragment with mTagCount at
        // 2, the tag is "a.b.HomeFragment3" and the counter becomes 3. The counter is saved and
        // restored, so tags made after recreation do not repeat restored ones.
        return fragment.getClass().getName() + (++this.mTagCount);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // 選択されていたタブを復帰
        mCurrentTabPosition = savedInstanceState.getInt(KEY_SELECTED_TAB_POSITION, 0);

        // タグ値を復帰
        mTagCount = savedInstanceState.getInt(KEY_TAG_COUNT, 0);

        // 選択されていたFragmentを復帰させる
        mCurrentFragment = mFragmentManager.findFragmentByTag(savedInstanceState.getString(KEY_CURRENT_FRAGMENT_TAG));

        // バックスタック復帰
        StackFragmentTags stackFragmentTags = (StackFragmentTags) savedInstanceState.getSerializable(KEY_FTAGMENT_STACK_TAGS);
        if (null == stackFragmentTags) {
            // Without saved stacks every stack stays empty, so each tab's root is created on its
            // next selection.
            return;
        }

        ArrayList<ArrayList<String>> stackTagList = stackFragmentTags.getStackFragmentTags();
        for (int i = 0; i < stackTagList.size(); i++) {
            List<String> list = stackTagList.get(i);
            Stack<Fragment> stack = mTabFragmentStacks.get(i);
            for (String tag : list) {
                Fragment fragment = mFragmentManager.findFragmentByTag(tag);
                // Tags with no matching Fragment are skipped, so a restored stack can be shorter
                // than the saved one but keeps its order.
                if (null != fragment) {
                    stack.push(fragment);
                }
            }
        }
    }

}
