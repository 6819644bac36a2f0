package reportcallback;

/**
 * The callback StatReportShadow hands on to StatReport.reportEvent.
 */
public interface EventCallback extends event.EventCallback {
}
