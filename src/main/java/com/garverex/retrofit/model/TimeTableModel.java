/*
 * Holds one timetable row as a day label and a time text, both set once at construction and read
 * by the adapter that shows the rows.
 */
package com.garverex.retrofit.model;

public class TimeTableModel {

    private String day;
    private String time;

    public TimeTableModel(String day, String time) {
        this.day = day;
        this.time = time;
    }

    public String getDay() {
        return day;
    }

    public String getTime() {
        return time;
    }
}
