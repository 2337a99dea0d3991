/*
 * Supplies the small widget's type label and update action to the shared configuration screen; the
 * action must match a case in the update worker.
 */
package co.syvitro.android.wind.f2g.appwidget.activity;

public class StatusSmallWidgetConfigurationActivity extends StatusWidgetConfigurationActivity {


    @Override
    public String getType(){
        return "Small";
    }

    @Override
    public String getAction() {
        return "co.syvitro.android.wind.f2g.widget.status.small.UPDATE";
    }

}
