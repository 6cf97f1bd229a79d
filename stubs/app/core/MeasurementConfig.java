// Stand-in for the measurement library's config: settings and flag reads.
package app.core;

public class MeasurementConfig {
    public boolean engagementTrackingDisabled;
    public String sgtmSetting;
    public ConfigStore configStore;

    public boolean isEngagementTrackingDisabled() {
        return engagementTrackingDisabled;
    }

    public boolean isEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(null);
    }
}
