/*
 * Supplies the medium widget's type label and update action to the shared configuration screen;
 * the action must match a case in the update worker.
 */
package co.syvitro.android.wind.f2g.appwidget.activity;

public class StatusMediumWidgetConfigurationActivity extends StatusWidgetConfigurationActivity {


    @Override
    public String getType(){
        return "Medium";
    }

    @Override
    public String getAction() {
        return "co.syvitro.android.wind.f2g.widget.status.medium.UPDATE";
    }

}
