package jp.elteFen.core.presentation;

/**
 * Presenter of a Java screen: the screen attaches itself with setView.
 */
public interface BasePresenter<V extends BaseView> {
    void setView(V view);
}
