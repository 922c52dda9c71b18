// Stand-in for datatransport's TransportScheduleCallback: told when an event is scheduled, with the failure if any.
package com.google.android.datatransport;

public interface TransportScheduleCallback {
    void onSchedule(Exception ex);
}
