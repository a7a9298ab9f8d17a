// Stand-in for the Firebase AnalyticsConnector interface.
package app.analytics;

public interface EventApi {}
