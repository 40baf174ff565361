package jp.elteFen.core.presentation;

/**
 * Marks the view side of a Java screen's contract.
 */
public interface BaseView {
}
