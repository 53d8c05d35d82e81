package app.draribex.ui;

/**
 * What a two-button dialog shows (title, message, the labels' string ids) and what each button
 * does. DialogPresenter shows it.
 */
public interface DialogProperties {

    String getTitle();

    String getMessage();

    int getPositiveLabelId();

    int getNegativeLabelId();

    void onPositive();

    void onNegative();
}
