/*
 * Declares read access to the thirteen stored event fields, one getter per field; RecordEventProxy
 * implements it by reading each value from its row.
 */
package app.event.model;

public interface EventDataGetters {
    String realmGet$eventId();
    int realmGet$repeatLevel();
    String realmGet$repeatType();
    int realmGet$dateNum();
    long realmGet$timeNum();
    int realmGet$year();
    int realmGet$month();
    int realmGet$day();
    String realmGet$title();
    String realmGet$content();
    String realmGet$startTime();
    String realmGet$endTime();
    int realmGet$importanceLevel();
}
